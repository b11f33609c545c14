// Plain stand-in for the com.jn.chart chart library's easing options (not the library itself):
// the stand-in charts draw their final state at once, so the option is only accepted.
package com.jn.chart.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
