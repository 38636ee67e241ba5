/*
 * Wraps the payment-notes dialog layout, whose root is itself a PaymentNotesView, exposing that
 * custom view through getRoot with no child fields, while inflate creates the tree and bind checks
 * and casts it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.payment.process.notes.PaymentNotesView;

public final class FragmentPaymentNotesDialogBinding implements ViewBinding {
  @NonNull
  private final PaymentNotesView rootView;

  private FragmentPaymentNotesDialogBinding(@NonNull PaymentNotesView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PaymentNotesView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentNotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_notes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentNotesDialogBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a PaymentNotesView; any other type throws ClassCastException.
    return new FragmentPaymentNotesDialogBinding((PaymentNotesView) rootView);
  }
}
