/*
 * Binds the fragment_user_alerts_list layout: a frame root with an empty-state layout, a loading
 * layout, a progress bar and a recycler list of user alerts. Its shape matches the account alert
 * categories binding, but lookups here run in alphabetical ID order, so the list comes last. bind
 * either returns all four views or throws, naming the first absent one.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;
import com.welnemex.android.common.ui.widget.ProgressBar;

public final class FragmentUserAlertsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * A plain LinearLayout, not the nested loading binding that the account alerts list and menu
   * use.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * The common UI ProgressBar widget; a platform ProgressBar under progress_bar would fail with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView userAlertsList;

  private FragmentUserAlertsListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView userAlertsList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.userAlertsList = userAlertsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAlertsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAlertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_alerts_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAlertsListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Example: if both progress_bar and user_alerts_list are absent, the break at progress_bar
    // happens first and user_alerts_list is never searched.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_alerts_list;
      RecyclerView userAlertsList = ViewBindings.findChildViewById(rootView, id);
      if (userAlertsList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException after every child
      // has been found.
      return new FragmentUserAlertsListBinding((FrameLayout) rootView, emptyLayout, loadingLayout,
          progressBar, userAlertsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
