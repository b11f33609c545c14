package com.welnora.vehicle.rrh.widget;

/**
 * Show and hide contract that lets base activities drive a progress indicator without knowing
 * which widget it is.
 */
public interface ProgressSpinner {
    /**
     * Show progress indicator.
     */
    void show();

    /**
     * Hide progress indicator.
     */
    void hide();

    boolean isShowing();
}
