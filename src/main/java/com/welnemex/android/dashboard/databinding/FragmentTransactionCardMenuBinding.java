/*
 * Connects the fragment_transaction_card_menu layout to typed final fields: a container, a header
 * view and three action views (organize, search and size) under a CoordinatorLayout root. Both
 * inflate overloads build the tree and defer to bind. bind checks the children in a fixed order
 * and throws at the first one absent. Only when all are present does it call the private
 * constructor, so no field is null.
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

public final class FragmentTransactionCardMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DashboardCardMenuHeaderView headerView;

  @NonNull
  public final DashboardCardMenuActionView organizeActionView;

  @NonNull
  public final DashboardCardMenuActionView searchActionView;

  @NonNull
  public final DashboardCardMenuActionView sizeActionView;

  private FragmentTransactionCardMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull DashboardCardMenuHeaderView headerView,
      @NonNull DashboardCardMenuActionView organizeActionView,
      @NonNull DashboardCardMenuActionView searchActionView,
      @NonNull DashboardCardMenuActionView sizeActionView) {
    this.rootView = rootView;
    this.container = container;
    this.headerView = headerView;
    this.organizeActionView = organizeActionView;
    this.searchActionView = searchActionView;
    this.sizeActionView = sizeActionView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and its layout_* attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's root instead of parent. Passing parent
    // still gives the root LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_transaction_card_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionCardMenuBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it holds the first id not found.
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

      // searchActionView is checked between organizeActionView and sizeActionView. If both of the
      // last two are missing, the error names searchActionView.
      id = R.id.searchActionView;
      DashboardCardMenuActionView searchActionView = ViewBindings.findChildViewById(rootView, id);
      if (searchActionView == null) {
        break missingId;
      }

      id = R.id.sizeActionView;
      DashboardCardMenuActionView sizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (sizeActionView == null) {
        break missingId;
      }

      // Reached only after five successful lookups; a root that is not a CoordinatorLayout throws
      // ClassCastException in this cast.
      return new FragmentTransactionCardMenuBinding((CoordinatorLayout) rootView, container,
          headerView, organizeActionView, searchActionView, sizeActionView);
    }
    // Example: if searchActionView is absent, id is R.id.searchActionView, and getResourceName
    // gives its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
