/*
 * Binds a layout whose root is a SuccessView and exposes that one view twice, through getRoot and
 * through the public successView field. bind checks for null, then casts the root once for each
 * reference.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.SuccessView;

public final class TwoFactorSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final SuccessView rootView;

  /**
   * Holds the same object as rootView, so changes made through either are seen through both.
   */
  @NonNull
  public final SuccessView successView;

  private TwoFactorSuccessFragmentBinding(@NonNull SuccessView rootView,
      @NonNull SuccessView successView) {
    this.rootView = rootView;
    this.successView = successView;
  }

  @Override
  @NonNull
  public SuccessView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_factor_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorSuccessFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the success view, so no ID lookup is done; a root of another type throws
    // ClassCastException here.
    SuccessView successView = (SuccessView) rootView;

    return new TwoFactorSuccessFragmentBinding((SuccessView) rootView, successView);
  }
}
