/*
 * Wraps the fragment_payment_account_dialog layout, whose root is itself a PaymentFromAccountView.
 * The binding therefore has no child fields, and getRoot returns that view already typed. The
 * inflate overloads build the view and pass it to bind, which only checks for null and casts. A
 * root of another class fails with ClassCastException.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.payee.R;
import com.welnemex.android.payee.presentation.PaymentFromAccountView;

public final class FragmentPaymentAccountDialogBinding implements ViewBinding {
  @NonNull
  private final PaymentFromAccountView rootView;

  private FragmentPaymentAccountDialogBinding(@NonNull PaymentFromAccountView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PaymentFromAccountView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentAccountDialogBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and casting null does not throw. Without
    // this check a null root would be stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPaymentAccountDialogBinding((PaymentFromAccountView) rootView);
  }
}
