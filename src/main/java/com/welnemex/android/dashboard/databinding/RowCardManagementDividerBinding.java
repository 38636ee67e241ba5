/*
 * Wraps the row_card_management_divider layout and exposes only its root, as a plain View, with no
 * children looked up. Either inflate method builds the layout and passes the root to bind, which
 * only checks it for null before wrapping it.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.dashboard.R;

public final class RowCardManagementDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowCardManagementDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCardManagementDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCardManagementDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned. With attachToParent true, parent must
    // be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.row_card_management_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCardManagementDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowCardManagementDividerBinding(rootView);
  }
}
