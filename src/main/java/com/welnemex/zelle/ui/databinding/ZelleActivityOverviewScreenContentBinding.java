/*
 * Binds the activity overview content layout, whose root is a SwipeRefreshLayout holding the
 * activity list. The root is exposed twice, through getRoot and as the swiperefresh field. bind
 * requires only activityList below the root; when it is absent, a NullPointerException names that
 * id.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

public final class ZelleActivityOverviewScreenContentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private ZelleActivityOverviewScreenContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView activityList, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleActivityOverviewScreenContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent supplying layout parameters, and attaches the root only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ZelleActivityOverviewScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_activity_overview_screen_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleActivityOverviewScreenContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityList;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      // swiperefresh is the root itself rather than a searched child, because lookups cover only
      // descendants. A root of another type throws ClassCastException here.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      return new ZelleActivityOverviewScreenContentBinding((SwipeRefreshLayout) rootView,
          activityList, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
