/*
 * Gives each fragment an Rx lifecycle built from its own callbacks and a presenter tied to its
 * view. Every callback pushes a matching ActivityEvent into one BehaviorSubject. The lifecycle,
 * bindUntilEvent and bindToLifecycle methods all read from that subject, so a request bound
 * through them stops at the chosen or matching event. The presenter, the view bindings and the
 * spinner are set up while the view is made and released in onDestroyView. A fragment whose view
 * is rebuilt therefore gets a fresh presenter each time.
 */
package com.welnora.vehicle.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.widget.ProgressSpinner;
import com.welnora.vehicle.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's fragments. The data sources take a LifecycleProvider&lt;ActivityEvent&gt;, so
 * the fragment reports the life of its view as activity events: CREATE once the view exists,
 * DESTROY when it goes, which ends the requests made for it. When the view is created the
 * presenter is created and started, then initView, initData and onViewReady run.
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<ActivityEvent>,
        AbstractContract.ViewRenderer {

    /**
     * Keeps the latest event and replays it to each new subscriber, so a request bound after
     * CREATE still sees that the view is alive. The same subject lasts as long as the fragment, so
     * after DESTROY a rebuilt view sends CREATE again.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    /**
     * Made anew in each onViewCreated and detached in onDestroyView; it is null before the first
     * view exists.
     */
    private AbstractContract.Presenter mPresenter;
    /**
     * Set in onCreateView so onDestroyView can clear the views bound to the current layout.
     */
    private Unbinder mUnbinder;
    /**
     * Created on the first showSpinner and reused after that; it stays null if the spinner was
     * never shown, which is why hideSpinner checks for null.
     */
    private ProgressSpinner mProgressSpinner;

    protected abstract int getLayoutId();

    /**
     * Runs in onViewCreated after the presenter has started and the views are bound; initData
     * follows it.
     */
    protected abstract void initView();

    protected abstract void initData();

    /**
     * By default this defers to initPresenter, which gives the empty presenter, so start and
     * detach have a presenter to call even when a fragment has none of its own.
     */
    protected AbstractContract.Presenter createPresenter() {
        return initPresenter();
    }

    protected AbstractContract.Presenter initPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    /**
     * Runs after initView and initData.
     */
    protected void onViewReady() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE is sent here rather than in onCreate, so the lifecycle follows the view, not the
        // fragment instance.
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        // The presenter starts before initView and initData, so work they hand to it already has a
        // started presenter.
        mPresenter = createPresenter();
        mPresenter.start();
        initView();
        initData();
        onViewReady();
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        // The closing events PAUSE, STOP and DESTROY are sent before calling super, so bound
        // streams end while the fragment is still in its current state; the opening events are
        // sent after super.
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Order matters here: the spinner is hidden and the presenter detached first, then DESTROY
        // ends the bound requests, and only then are the views unbound, so lifecycle-bound
        // requests end before the views they update are cleared.
        hideSpinner();
        mPresenter.detach();
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() hands out a read-only view, so callers can subscribe but cannot push events.
        return mLifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The returned transformer ends the stream the next time event is emitted.
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event that closes the current one: CREATE pairs with DESTROY,
        // START with STOP, RESUME with PAUSE, PAUSE with STOP and STOP with DESTROY.
        return RxLifecycleAndroid.bindActivity(mLifecycleSubject);
    }

    @Override
    public void goBack() {
        // Needs the fragment to be attached, since getActivity returns null otherwise.
        getActivity().onBackPressed();
    }

    @Override
    public void showSpinner() {
        if (mProgressSpinner == null) {
            mProgressSpinner = new LoadingProgressSpinner(getActivity());
        }
        mProgressSpinner.show();
    }

    @Override
    public void hideSpinner() {
        if (mProgressSpinner != null) {
            mProgressSpinner.hide();
        }
    }

    @Override
    public void showSnackBar(String message) {
        // getView is non-null only between onCreateView and onDestroyView, so call this while the
        // view exists.
        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.shortToast(getActivity(), message);
    }
}
