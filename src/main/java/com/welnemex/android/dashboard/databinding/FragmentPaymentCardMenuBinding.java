/*
 * Connects the fragment_payment_card_menu layout to typed final fields: a container, a header view
 * and two action views under a CoordinatorLayout root. Each inflate overload inflates the layout
 * and defers to bind. bind finds each child by id, stops at the first absent one with a
 * NullPointerException naming it, and builds the instance only when all four exist.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.DashboardCardMenuActionView;
import com.welnemex.android.dashboard.view.DashboardCardMenuHeaderView;

public final class FragmentPaymentCardMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DashboardCardMenuHeaderView headerView;

  @NonNull
  public final DashboardCardMenuActionView organizeActionView;

  @NonNull
  public final DashboardCardMenuActionView sizeActionView;

  private FragmentPaymentCardMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull DashboardCardMenuHeaderView headerView,
      @NonNull DashboardCardMenuActionView organizeActionView,
      @NonNull DashboardCardMenuActionView sizeActionView) {
    this.rootView = rootView;
    this.container = container;
    this.headerView = headerView;
    this.organizeActionView = organizeActionView;
    this.sizeActionView = sizeActionView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into LayoutParams and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's root, not
    // parent. Attaching happens on the next line only when it is requested.
    View root = inflater.inflate(R.layout.fragment_payment_card_menu, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardMenuBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerView;
      DashboardCardMenuHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.organizeActionView;
      DashboardCardMenuActionView organizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (organizeActionView == null) {
        break missingId;
      }

      id = R.id.sizeActionView;
      DashboardCardMenuActionView sizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (sizeActionView == null) {
        break missingId;
      }

      // Casting only after all four lookups means a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new FragmentPaymentCardMenuBinding((CoordinatorLayout) rootView, container, headerView,
          organizeActionView, sizeActionView);
    }
    // Example: with container present but headerView absent, id is R.id.headerView, and the
    // message carries its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
