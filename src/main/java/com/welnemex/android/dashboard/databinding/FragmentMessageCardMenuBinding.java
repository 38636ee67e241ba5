/*
 * Connects the fragment_message_card_menu layout to typed final fields: a container, a header view
 * and three action views under a CoordinatorLayout root. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and
 * throws at the first one it cannot find. Only when all lookups succeed does it call the private
 * constructor, so no public field is ever null.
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

public final class FragmentMessageCardMenuBinding implements ViewBinding {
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

  @NonNull
  public final DashboardCardMenuActionView startConversationActionView;

  private FragmentMessageCardMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull DashboardCardMenuHeaderView headerView,
      @NonNull DashboardCardMenuActionView organizeActionView,
      @NonNull DashboardCardMenuActionView sizeActionView,
      @NonNull DashboardCardMenuActionView startConversationActionView) {
    this.rootView = rootView;
    this.container = container;
    this.headerView = headerView;
    this.organizeActionView = organizeActionView;
    this.sizeActionView = sizeActionView;
    this.startConversationActionView = startConversationActionView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no container to build LayoutParams
    // from, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the layout's own root, which bind needs,
    // instead of parent. Parent is still passed so the root gets LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_message_card_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCardMenuBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it holds the id of the first missing
    // child, in the order checked below.
    int id;
    missingId: {
      id = R.id.container;
      // Searches the root's descendants and yields null when no view has this id.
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

      id = R.id.startConversationActionView;
      DashboardCardMenuActionView startConversationActionView = ViewBindings.findChildViewById(rootView, id);
      if (startConversationActionView == null) {
        break missingId;
      }

      // The cast runs only after all five children are found; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new FragmentMessageCardMenuBinding((CoordinatorLayout) rootView, container, headerView,
          organizeActionView, sizeActionView, startConversationActionView);
    }
    // Example: if container and headerView are found but organizeActionView is not, id still
    // equals R.id.organizeActionView, and its full package:id/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
