/*
 * Binds view_dashboard_card_menu_enum_item, whose root is a single RadioButton with no children to
 * look up; inflate builds it and bind only wraps that root.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.dashboard.R;

public final class ViewDashboardCardMenuEnumItemBinding implements ViewBinding {

  @NonNull
  private final RadioButton rootView;

  private ViewDashboardCardMenuEnumItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCardMenuEnumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardCardMenuEnumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind always gets the inflated RadioButton rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_dashboard_card_menu_enum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardCardMenuEnumItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    return new ViewDashboardCardMenuEnumItemBinding((RadioButton) rootView);
  }
}
