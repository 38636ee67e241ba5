/*
 * Wraps the root of R.layout.row_account_divider and binds no child views, so the binding is just
 * a typed handle on that one View, made by bind from either inflate method.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.settings.R;

public final class RowAccountDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowAccountDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root instead of parent, and addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.row_account_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountDividerBinding bind(@NonNull View rootView) {
    // With no IDs to look up, a null rootView is the only failure bind checks for, and it throws
    // at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowAccountDividerBinding(rootView);
  }
}
