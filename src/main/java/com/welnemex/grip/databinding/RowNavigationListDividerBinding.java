/*
 * Wraps the row_navigation_list_divider layout with no child references, exposing its root as a
 * plain View so that any root view type is accepted.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class RowNavigationListDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowNavigationListDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNavigationListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNavigationListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated divider as the returned view; attachment, when requested, is done
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_navigation_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNavigationListDividerBinding bind(@NonNull View rootView) {
    // No cast follows, so this null check is the only way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowNavigationListDividerBinding(rootView);
  }
}
