package com.welnora.vehicle.widiget.dialog.listener;

/**
 * Click callback of the app's dialogs; it gets the id of the view that was clicked.
 */
public interface DialogClickListener {
    void onClick(int id);
}
