/*
 * Binds the fragment_dashboard_account_menu layout, whose root is a CoordinatorLayout. Unlike the
 * card menu bindings, container here is not the root: it is a separate LinearLayout found by its
 * own id beneath the root. bind looks up six views in a fixed order, the container and five
 * DashboardCardMenuActionView instances. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentDashboardAccountMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DashboardCardMenuActionView connectAccountActionView;

  /**
   * A descendant found through R.id.container, so it is a different object from getRoot(), which
   * returns the enclosing CoordinatorLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DashboardCardMenuActionView modeSelectionActionView;

  @NonNull
  public final DashboardCardMenuActionView openAccountActionView;

  @NonNull
  public final DashboardCardMenuActionView organizeAccountsActionView;

  /**
   * A separate view from organizeAccountsActionView, with its own id; bind requires both, so the
   * layout must contain each of them.
   */
  @NonNull
  public final DashboardCardMenuActionView organizeActionView;

  /**
   * Five parameters share the type DashboardCardMenuActionView, so only the order of arguments in
   * bind ties each field to the id it was found under.
   */
  private FragmentDashboardAccountMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DashboardCardMenuActionView connectAccountActionView,
      @NonNull LinearLayout container, @NonNull DashboardCardMenuActionView modeSelectionActionView,
      @NonNull DashboardCardMenuActionView openAccountActionView,
      @NonNull DashboardCardMenuActionView organizeAccountsActionView,
      @NonNull DashboardCardMenuActionView organizeActionView) {
    this.rootView = rootView;
    this.connectAccountActionView = connectAccountActionView;
    this.container = container;
    this.modeSelectionActionView = modeSelectionActionView;
    this.openAccountActionView = openAccountActionView;
    this.organizeAccountsActionView = organizeAccountsActionView;
    this.organizeActionView = organizeActionView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to CoordinatorLayout.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardAccountMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups go connectAccount, container, modeSelection, openAccount, organizeAccounts, then
    // organize. For example, if container and modeSelectionActionView are both missing, the
    // message names container, because the block breaks there first.
    missingId: {
      id = R.id.connectAccountActionView;
      DashboardCardMenuActionView connectAccountActionView = ViewBindings.findChildViewById(rootView, id);
      if (connectAccountActionView == null) {
        break missingId;
      }

      id = R.id.container;
      // Unlike the card menu bindings, container is looked up by id here rather than taken from
      // the root, so it fails like any other child when it is absent.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.modeSelectionActionView;
      DashboardCardMenuActionView modeSelectionActionView = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectionActionView == null) {
        break missingId;
      }

      id = R.id.openAccountActionView;
      DashboardCardMenuActionView openAccountActionView = ViewBindings.findChildViewById(rootView, id);
      if (openAccountActionView == null) {
        break missingId;
      }

      id = R.id.organizeAccountsActionView;
      DashboardCardMenuActionView organizeAccountsActionView = ViewBindings.findChildViewById(rootView, id);
      if (organizeAccountsActionView == null) {
        break missingId;
      }

      id = R.id.organizeActionView;
      DashboardCardMenuActionView organizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (organizeActionView == null) {
        break missingId;
      }

      // rootView is cast only after all six lookups succeed, so a root that is not a
      // CoordinatorLayout throws a ClassCastException here rather than a missing-view error.
      return new FragmentDashboardAccountMenuBinding((CoordinatorLayout) rootView,
          connectAccountActionView, container, modeSelectionActionView, openAccountActionView,
          organizeAccountsActionView, organizeActionView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
