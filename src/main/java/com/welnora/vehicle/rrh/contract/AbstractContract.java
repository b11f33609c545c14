/*
 * Declares the nested interfaces that a screen's view, its data source and its presenter
 * implement, so each layer can be referred to through its interface.
 */
package com.welnora.vehicle.rrh.contract;

public interface AbstractContract {
    interface ViewRenderer {
        void goBack();

        /**
         * 显示Loading
         */
        void showSpinner();

        /**
         * 隐藏Loading
         */
        void hideSpinner();

        /**
         * Snackbar
         */
        void showSnackBar(String message);

        /**
         * toast
         */
        void showToast(String message);
    }

    interface DataSource {
        void unSubscribeSubjects();
    }

    interface Presenter {
        void start();

        void detach();

        /**
         * No-op presenter whose start and detach do nothing, usable in place of null so callers
         * need no null check.
         */
        Presenter EMPTY = new Presenter() {
            @Override
            public void start() {

            }

            @Override
            public void detach() {

            }
        };
    }
}
