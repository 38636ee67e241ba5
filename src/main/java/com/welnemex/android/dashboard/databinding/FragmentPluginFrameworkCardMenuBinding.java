/*
 * Connects the fragment_plugin_framework_card_menu layout to three typed fields, container, header
 * and organize, under a CoordinatorLayout root. The inflate overloads produce the view tree and
 * pass its root to bind. bind searches for the children in that order and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding, so every
 * field is non-null.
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

public final class FragmentPluginFrameworkCardMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DashboardCardMenuHeaderView header;

  @NonNull
  public final DashboardCardMenuActionView organize;

  private FragmentPluginFrameworkCardMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull DashboardCardMenuHeaderView header,
      @NonNull DashboardCardMenuActionView organize) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.organize = organize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPluginFrameworkCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPluginFrameworkCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the result is the layout's root rather than parent; attaching is
    // a separate step below.
    View root = inflater.inflate(R.layout.fragment_plugin_framework_card_menu, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPluginFrameworkCardMenuBinding bind(@NonNull View rootView) {
    // Set before each search; on a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      DashboardCardMenuHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.organize;
      DashboardCardMenuActionView organize = ViewBindings.findChildViewById(rootView, id);
      if (organize == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all three children are found, and a root of
      // another type throws ClassCastException.
      return new FragmentPluginFrameworkCardMenuBinding((CoordinatorLayout) rootView, container,
          header, organize);
    }
    // Example: if container is found but header is not, id is R.id.header, and the message shows
    // its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
