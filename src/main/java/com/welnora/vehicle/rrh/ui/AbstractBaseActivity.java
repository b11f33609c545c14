package com.welnora.vehicle.rrh.ui;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import com.welnora.vehicle.rrh.widget.ProgressSpinner;

/**
 * Lifecycle methods are final, so subclasses use the onBase hooks. Start and resume hooks run
 * after super; pause and destroy hooks run before it, so every hook sees a live activity.
 */
public abstract class AbstractBaseActivity extends AbstractActivity {

    protected abstract ProgressSpinner createProgressSpinner();

    /**
     * @see #onPause
     */
    @CallSuper
    protected void onBasePause() {
    }

    /**
     * @see #onStart
     */
    @CallSuper
    protected void onBaseStart() {
    }

    @CallSuper
    protected void onBaseDestroy() {
    }

    /**
     * @see #onResume
     */
    @CallSuper
    protected void onBaseResume() {
    }

    /**
     * Called from {@link #onCreate(Bundle)} right after the super call.
     *
     * @param savedInstanceState the saved state passed to {@link #onCreate(Bundle)}, may be null
     */
    @CallSuper
    public void onBaseCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBaseCreate(savedInstanceState);

        // Created before initView and initData so both may use the spinner.
        progressSpinner = createProgressSpinner();
        initView();
        initData();
    }

    @Override
    protected final void onDestroy() {
        onBaseDestroy();
        super.onDestroy();
    }

    @Override
    protected final void onPause() {
        onBasePause();
        super.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        onBaseResume();
    }

    @Override
    protected final void onStart() {
        super.onStart();
        onBaseStart();
    }


}
