/*
 * Wraps the deposit_account_option_row_view layout, whose root is a DepositAccountOptionRowView
 * with no child views bound. The binding only exposes that typed root through getRoot().
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.view.deposit.DepositAccountOptionRowView;

public final class DepositAccountOptionRowViewBinding implements ViewBinding {
  @NonNull
  private final DepositAccountOptionRowView rootView;

  private DepositAccountOptionRowViewBinding(@NonNull DepositAccountOptionRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DepositAccountOptionRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositAccountOptionRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositAccountOptionRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the layout params but the row is added to it only when attachToParent is true;
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.deposit_account_option_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositAccountOptionRowViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops getRoot() from returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a DepositAccountOptionRowView.
    return new DepositAccountOptionRowViewBinding((DepositAccountOptionRowView) rootView);
  }
}
