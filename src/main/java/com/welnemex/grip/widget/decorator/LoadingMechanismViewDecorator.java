package com.welnemex.grip.widget.decorator;

import android.view.View;

import com.welnemex.grip.fragment.BaseFragment;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

import java.util.ArrayList;
import java.util.List;

/**
 * A view decorator that supplies loaded data to a view via the {@link com.welnemex.grip.widget.decorator.DataConsumer}
 * interface and starts/stops a given {@link com.welnemex.grip.widget.decorator.LoadingMechanism} upon
 * fragment lifecycle or view attach state events
 * @param <DATA> the type of specific data that the LoadingMechanismViewDecorator is providing
 * @param <VIEW> the type of specific view that we are decorating
 * @param <LOADING_MECHANISM> the type of loading mechanism being used
 */
public class LoadingMechanismViewDecorator<DATA, VIEW extends View & DataConsumer<DATA>, LOADING_MECHANISM extends LoadingMechanism<DATA>>
        extends ViewDecorator<VIEW>
        implements View.OnAttachStateChangeListener, LoadingMechanism.DataListener<DATA>, BaseFragment.LifecycleListener {
    private LOADING_MECHANISM mLoadingMechanism;
    private ReloadTrigger mTrigger;
    private List<DataConsumer<DATA>> mAdditionalDataConsumers;
    private LoadingListener<DATA> mLoadingListener;
    private BaseFragment mFragment;

    /**
     * Decorates a view with a LoadingMechanism and a {@link com.welnemex.grip.widget.decorator.loading.ReloadTrigger}.
     * @param fragment the {@link com.welnemex.grip.fragment.BaseFragment} containing this, used for managing the lifecycle
     * @param view the view being Decorated
     * @param loadingMechanism the loading mechanism to use
     * @param reloadTrigger the trigger that reloads the loading mechanism
     */
    public LoadingMechanismViewDecorator(BaseFragment fragment, VIEW view, LOADING_MECHANISM loadingMechanism, ReloadTrigger reloadTrigger) {
        super(view);
        mFragment = fragment;
        mLoadingMechanism = loadingMechanism;
        mTrigger = reloadTrigger;
        // The decorator becomes the mechanism's listener and passes results on to the loading
        // listener and the extra consumers.
        loadingMechanism.setDataListener(this);
        mAdditionalDataConsumers = new ArrayList<>();
        // By default, results go straight to the view's setData and loading notices are ignored.
        mLoadingListener = new DefaultDataLoadingCallback();
        // Fragment-driven: onResume and onPause start and stop loading, and onViewDestroyed
        // unregisters this listener.
        mFragment.registerLifecycleListener(this);
        mTrigger.attachTo(mLoadingMechanism);
    }

    @SuppressWarnings("unused")
    @Deprecated
    public LoadingMechanismViewDecorator(VIEW view, LOADING_MECHANISM loadingMechanism, ReloadTrigger reloadTrigger) {
        super(view);
        mLoadingMechanism = loadingMechanism;
        mTrigger = reloadTrigger;
        loadingMechanism.setDataListener(this);
        mAdditionalDataConsumers = new ArrayList<>();
        mLoadingListener = new DefaultDataLoadingCallback();
        // This variant follows view attach and detach instead of the fragment lifecycle.
        view.addOnAttachStateChangeListener(this);
        mTrigger.attachTo(mLoadingMechanism);
    }

    @Override
    public void onDataLoaded(DATA data) {
        // The loading listener runs first, then the extra consumers in the order they were added.
        mLoadingListener.onDataLoaded(data);
        for (DataConsumer<DATA> consumer : mAdditionalDataConsumers) {
            consumer.setData(data);
        }
    }

    @Override
    public void onLoading() {
        mLoadingListener.onLoading();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The trigger and the mechanism always start and stop together.
        mTrigger.startListening();
        mLoadingMechanism.start();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        mTrigger.stopListening();
        mLoadingMechanism.stop();
    }

    @Override
    public void onResume() {
        mTrigger.startListening();
        mLoadingMechanism.start();
    }

    @Override
    public void onPause() {
        mTrigger.stopListening();
        mLoadingMechanism.stop();
    }

    @Override
    public void onViewDestroyed() {
        // Only the lifecycle listener is removed here; stopping is left to onPause.
        mFragment.unregisterLifecycleListener(this);
    }

    @SuppressWarnings("unused")
    public void setLoadingListener(LoadingListener<DATA> loadingListener) {
        // Replaces the default, so the view's setData is no longer called unless the new listener
        // calls it.
        mLoadingListener = loadingListener;
    }

    @SuppressWarnings("unused")
    public void addDataConsumer(DataConsumer<DATA> consumer) {
        // Duplicates are kept, and each entry gets every result; removing drops one entry at a
        // time.
        mAdditionalDataConsumers.add(consumer);
    }

    @SuppressWarnings("unused")
    public void removeDataConsumer(DataConsumer<DATA> consumer) {
        mAdditionalDataConsumers.remove(consumer);
    }

    @SuppressWarnings("unused")
    public LOADING_MECHANISM getLoadingMechanism() {
        return mLoadingMechanism;
    }

    private class DefaultDataLoadingCallback implements LoadingListener<DATA> {
        @Override
        public void onDataLoaded(DATA data) {
            getView().setData(data);
        }

        @Override
        public void onLoading() {
            //no-op
        }
    }

    public interface LoadingListener<DATA> {
        public void onDataLoaded(DATA data);

        public void onLoading();
    }
}
