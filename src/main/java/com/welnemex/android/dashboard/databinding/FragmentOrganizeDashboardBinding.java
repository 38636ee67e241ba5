/*
 * Wraps the fragment_organize_dashboard layout, whose root view is itself the RecyclerView, so
 * getRoot and organizeDashboardList return the same object. Both inflate overloads end in bind,
 * which checks and casts the root without searching for any children.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.dashboard.R;

public final class FragmentOrganizeDashboardBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView organizeDashboardList;

  private FragmentOrganizeDashboardBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView organizeDashboardList) {
    this.rootView = rootView;
    this.organizeDashboardList = organizeDashboardList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the RecyclerView root rather than parent. A null
    // parent with attachToParent true then fails at addView.
    View root = inflater.inflate(R.layout.fragment_organize_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizeDashboardBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime and a cast of null would succeed, so this
    // check makes a null root fail at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    RecyclerView organizeDashboardList = (RecyclerView) rootView;

    return new FragmentOrganizeDashboardBinding((RecyclerView) rootView, organizeDashboardList);
  }
}
