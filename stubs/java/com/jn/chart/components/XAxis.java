// Plain stand-in for the com.jn.chart chart library's XAxis (not the library itself). The stand-in
// charts always put the x labels at the bottom; the other settings are kept as given.
package com.jn.chart.components;

public class XAxis extends Axis {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private boolean mAvoidFirstLastClipping;
    private int mSpaceBetweenLabels;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public void setSpaceBetweenLabels(int space) {
        mSpaceBetweenLabels = space;
    }
}
