package com.welnemex.grip.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.BaseActivity;
import com.welnemex.grip.activity.NavigationDrawerActivity;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.FragmentComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment
        implements NavigationDrawerActivity.BaseFragmentListener {

  protected FragmentComponent fragmentComponent;
  protected BaseActivity mActivity;
  private List<LifecycleListener> mLifecycleListeners;

  @Inject
  protected GripBus mBus;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener list only exists from onCreate onward. Registering a listener earlier throws
    // NullPointerException.
    mLifecycleListeners = new ArrayList<>();
    // Saved state takes precedence over the original arguments. With neither, getBundleExtrasNew
    // is skipped, but onPostGetBundleExtras still runs.
    if (savedInstanceState != null) {
      getBundleExtrasNew(savedInstanceState);
    } else {
      Bundle args = getArguments();
      if (args != null) {
        getBundleExtrasNew(args);
      }
    }
    onPostGetBundleExtras();
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // mActivity is null before onAttach and after onDetach, and tinting needs it to resolve the
    // theme color.
    if (mActivity != null) {
      tintMenuItems(menu, R.attr.toolbar_button_color);
    }
  }

  private void tintMenuItems(Menu menu, @AttrRes int id) {
    int max = menu.size();
    for (int i = 0; i < max; i++) {
      Drawable buttonDrawable = menu.getItem(i).getIcon();
      if (buttonDrawable != null) {
        // mutate() keeps the color filter from reaching other users of the same drawable resource.
        buttonDrawable = buttonDrawable.mutate();
        buttonDrawable.setColorFilter(AttributeExtensionsKt.getColorIntFromAttr(mActivity, id), PorterDuff.Mode.SRC_IN);
      }
    }
  }

  /**
   * Calls into the activity to get the max number of panes allowed at the time.
   *
   * @return int
   */
  protected int getPanes() {
    // Throws NullPointerException when called while detached.
    return mActivity.getResources().getInteger(R.integer.panes);
  }

  /**
   * Called when back is pressed. Returns true if back has been handled from this Fragment.
   * @return whether or not back has been handled from within this Fragment
   */
  public boolean onBackPressed() {
    // pop from back stack
    return mActivity != null
            && !mActivity.hasDestroyed()
            && getChildFragmentManager().popBackStackImmediate();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Bus registration lasts only from onResume to the unregister in onPause.
    mBus.registerForReplay(this);
    for (LifecycleListener listener : mLifecycleListeners) {
      listener.onResume();
    }
  }

  @Override
  public void onPause() {
    // Unregistering and notifying listeners happen before super.onPause. This mirrors onResume,
    // where super runs first.
    mBus.unregister(this);
    for (LifecycleListener listener : mLifecycleListeners) {
      listener.onPause();
    }
    super.onPause();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must extend BaseActivity, or attaching throws ClassCastException.
    mActivity = (BaseActivity) context;
    setUpDi(mActivity.getActivityComponent());
    mActivity.supportInvalidateOptionsMenu();
  }

  private void setUpDi(final ActivityComponent component) {
    // Set up the DI component
    fragmentComponent = component.fragmentComponentBuilder().build();
    // This injects the BaseFragment fields such as mBus. The subclass inject that follows fills
    // its own fields. Both run in onAttach, so they are set before onCreate and onResume.
    fragmentComponent.inject(this);
    this.inject(fragmentComponent);
  }

  protected boolean isAttached() {
    return mActivity != null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clearing these makes isAttached false and drops the reference to the activity.
    mActivity = null;
    fragmentComponent = null;
  }

  protected abstract void inject(FragmentComponent fragmentComponent);

  public void registerLifecycleListener(LifecycleListener listener) {
    mLifecycleListeners.add(listener);
  }

  public void unregisterLifecycleListener(LifecycleListener listener) {
    mLifecycleListeners.remove(listener);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Listeners are told after super.onDestroyView has run.
    for (LifecycleListener listener : mLifecycleListeners) {
      listener.onViewDestroyed();
    }
  }

  /**
   * Called from onCreate and assumes the bundle not null
   *
   * @param extras bundle {@link NonNull}
   */
  protected void getBundleExtrasNew(@NonNull Bundle extras) {
    // Implement me in subclasses to grab bundle extras.
  }

  /**
   * Called when the up button on the toolbar is pressed.
   */
  @Override
  public void handleOnUpPress() {
    // Do nothing as default.
  }

  /**
   * If you need something to happen once the bundle args' are retrieved,
   * override this method and implement it in your subclass.
   */
  protected void onPostGetBundleExtras() {
    // Implement me in subclasses.
  }

  public interface LifecycleListener {
    void onResume();

    void onPause();

    void onViewDestroyed();
  }
}
