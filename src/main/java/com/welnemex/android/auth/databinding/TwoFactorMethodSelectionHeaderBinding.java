/*
 * Wraps a layout whose root is itself a SignInHeaderView and binds no child views, so the root is
 * the only reference held. The inflate overloads build the layout and pass its root to bind, which
 * checks for null and then casts.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.auth.R;
import com.welnemex.android.signin.view.SignInHeaderView;

public final class TwoFactorMethodSelectionHeaderBinding implements ViewBinding {
  @NonNull
  private final SignInHeaderView rootView;

  private TwoFactorMethodSelectionHeaderBinding(@NonNull SignInHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SignInHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorMethodSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorMethodSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_factor_method_selection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorMethodSelectionHeaderBinding bind(@NonNull View rootView) {
    // The only check in bind: a null view throws here with the message rootView, before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is of some other type.
    return new TwoFactorMethodSelectionHeaderBinding((SignInHeaderView) rootView);
  }
}
