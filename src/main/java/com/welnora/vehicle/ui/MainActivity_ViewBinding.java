package com.welnora.vehicle.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Mask;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;

/**
 * Binds MainActivity's views and the three tab click handlers. unbind reverses this and may run
 * only once.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    private View rlHomePageView;
    private View rlMessageView;
    private View rlPersonalView;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.mCbHomePage = Utils.findRequiredViewAsType(source, R.id.cb_home_page, "field 'mCbHomePage'", CheckBox.class);
        target.mTvHomePage = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'mTvHomePage'", TextView.class);
        target.mMHomePage = Utils.findRequiredViewAsType(source, R.id.m_home_page, "field 'mMHomePage'", Mask.class);
        view = Utils.findRequiredView(source, R.id.rl_home_page, "field 'mRlHomePage' and method 'onViewClicked'");
        target.mRlHomePage = Utils.castView(view, R.id.rl_home_page, "field 'mRlHomePage'", RelativeLayout.class);
        // Kept so unbind can remove the listener.
        rlHomePageView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so one
        // tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCbMessage = Utils.findRequiredViewAsType(source, R.id.cb_message, "field 'mCbMessage'", CheckBox.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mMMessage = Utils.findRequiredViewAsType(source, R.id.m_message, "field 'mMMessage'", Mask.class);
        target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMessageCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlMessage' and method 'onViewClicked'");
        target.mRlMessage = Utils.castView(view, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
        rlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCbPersonal = Utils.findRequiredViewAsType(source, R.id.cb_personal, "field 'mCbPersonal'", CheckBox.class);
        target.mTvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'mTvPersonal'", TextView.class);
        target.mMPersonal = Utils.findRequiredViewAsType(source, R.id.m_personal, "field 'mMPersonal'", Mask.class);
        view = Utils.findRequiredView(source, R.id.rl_personal, "field 'mRlPersonal' and method 'onViewClicked'");
        target.mRlPersonal = Utils.castView(view, R.id.rl_personal, "field 'mRlPersonal'", RelativeLayout.class);
        rlPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'mLlButtons'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewAminPager.class);
        target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRootView'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the activity no longer holds its views after unbind.
        target.mCbHomePage = null;
        target.mTvHomePage = null;
        target.mMHomePage = null;
        target.mRlHomePage = null;
        target.mCbMessage = null;
        target.mTvMessage = null;
        target.mMMessage = null;
        target.mTvMessageCount = null;
        target.mRlMessage = null;
        target.mCbPersonal = null;
        target.mTvPersonal = null;
        target.mMPersonal = null;
        target.mRlPersonal = null;
        target.mLlButtons = null;
        target.mViewPager = null;
        target.mRlRootView = null;

        // The listeners capture the target, so they are removed along with the view references.
        rlHomePageView.setOnClickListener(null);
        rlHomePageView = null;

        rlMessageView.setOnClickListener(null);
        rlMessageView = null;

        rlPersonalView.setOnClickListener(null);
        rlPersonalView = null;

        // Cleared last so the guard above trips on any later call.
        this.target = null;
    }
}
