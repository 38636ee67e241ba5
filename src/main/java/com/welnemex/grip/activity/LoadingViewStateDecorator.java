package com.welnemex.grip.activity;

import android.view.View;

import com.welnemex.grip.fragment.BaseFragment;
import com.welnemex.grip.widget.decorator.DataConsumer;
import com.welnemex.grip.widget.decorator.DataValidator;
import com.welnemex.grip.widget.decorator.LoadingMechanism;
import com.welnemex.grip.widget.decorator.LoadingMechanismViewDecorator;
import com.welnemex.grip.widget.decorator.ViewDecorator;
import com.welnemex.grip.widget.decorator.ViewStateHandler;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

/**
 * Decorator that combines {@link ViewStateHandler} and {@link LoadingMechanismViewDecorator}.
 * Helps manage displaying loading/empty/content states based on the LoadingMechanism's data.
 * <p/>
 * Attach to View and provide {@link LoadingMechanism} to manage changing states based on {@link
 * LoadingMechanismViewDecorator.LoadingListener} events.
 *
 * @param <DATA>              Data object being loaded
 * @param <VIEW>              View that is decorated
 * @param <LOADING_MECHANISM> LoadingMechanism that provides the data
 */
public class LoadingViewStateDecorator<DATA, VIEW extends View & DataConsumer<DATA>
    & DataValidator<DATA>, LOADING_MECHANISM extends LoadingMechanism<DATA>
    > extends ViewDecorator<VIEW> implements LoadingMechanismViewDecorator.LoadingListener<DATA> {
  private ViewStateHandler mViewStateHandler;
  private LoadingMechanismViewDecorator<DATA, VIEW, LOADING_MECHANISM> mLoadingMechanismDecorator;

  /**
   * Builds the inner decorator with the fragment and registers this object as its listener, so
   * load events drive the view's loading, empty and content states.
   */
  public LoadingViewStateDecorator(BaseFragment baseFragment, VIEW view, LOADING_MECHANISM mechanism,
      ViewStateHandler viewStateHandler, ReloadTrigger loadTrigger) {
    super(view);
    mViewStateHandler = viewStateHandler;
    mLoadingMechanismDecorator = new LoadingMechanismViewDecorator<>(baseFragment, view, mechanism, loadTrigger);
    // The state handler is assigned before this registration, so a callback that arrives straight
    // away already finds a handler.
    mLoadingMechanismDecorator.setLoadingListener(this);
  }

  /**
   * Same wiring as the constructor above, but the inner decorator gets no BaseFragment.
   */
  @Deprecated
  public LoadingViewStateDecorator(VIEW view, LOADING_MECHANISM mechanism,
      ViewStateHandler viewStateHandler, ReloadTrigger loadTrigger) {
    super(view);
    mViewStateHandler = viewStateHandler;
    mLoadingMechanismDecorator = new LoadingMechanismViewDecorator<>(view, mechanism, loadTrigger);
    mLoadingMechanismDecorator.setLoadingListener(this);
  }

  public LOADING_MECHANISM getLoadingMechanism() {
    return mLoadingMechanismDecorator.getLoadingMechanism();
  }

  /**
   * Add a consumer that receives data updates.
   * @param subDecorator consumer to add
   */
  public void addDataConsumer(DataConsumer<DATA> subDecorator) {
    mLoadingMechanismDecorator.addDataConsumer(subDecorator);
  }

  /**
   * Remove updates from a data consumer.
   * @param dataConsumer Decorator/Fragment to remove
   */
  public void removeDataConsumer(DataConsumer<DATA> dataConsumer) {
    mLoadingMechanismDecorator.removeDataConsumer(dataConsumer);
  }

  @Override
  public void onLoading() {
    mViewStateHandler.onLoadingState();
  }

  @Override
  public void onDataLoaded(DATA data) {
    VIEW view = getView();
    // The view decides whether the loaded data counts as content.
    if (view.hasData(data)) {
      view.setData(data);
      mViewStateHandler.onContentState();
    } else {
      // The view's setData is not called here, so it keeps whatever data it was last given, and
      // only the state switches to empty.
      mViewStateHandler.onEmptyState();
    }
  }
}
