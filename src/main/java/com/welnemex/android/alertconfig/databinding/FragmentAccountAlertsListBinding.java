/*
 * Binds the fragment_account_alerts_list layout: a frame root with a recycler list, an empty-state
 * layout and an included loading section. The loading section is exposed as a nested
 * ViewAlertsLoadingBinding instead of a raw view. To build it, bind first finds the section's root
 * by ID and then passes that root to the nested class's bind. If any of the three IDs is absent,
 * bind throws a NullPointerException that names it.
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

public final class FragmentAccountAlertsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountAlertsList;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Unlike the other fields, this holds a binding, not a view; the loading views are reached
   * through its own fields.
   */
  @NonNull
  public final ViewAlertsLoadingBinding loadingLayout;

  private FragmentAccountAlertsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountAlertsList, @NonNull LinearLayout emptyLayout,
      @NonNull ViewAlertsLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.accountAlertsList = accountAlertsList;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAlertsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAlertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; the root is attached below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_alerts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAlertsListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookup order is list, empty layout, loading root. The first gap ends the block, and id still
    // names that gap.
    missingId: {
      id = R.id.account_alerts_list;
      RecyclerView accountAlertsList = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertsList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Kept as a plain View because only the nested binding built from it is stored.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs only once loading_layout is known to be non-null. An exception thrown inside this
      // call is not caught here and propagates past the throw below.
      ViewAlertsLoadingBinding binding_loadingLayout = ViewAlertsLoadingBinding.bind(loadingLayout);

      // Receives the nested binding, not the loadingLayout view itself.
      return new FragmentAccountAlertsListBinding((FrameLayout) rootView, accountAlertsList,
          emptyLayout, binding_loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
