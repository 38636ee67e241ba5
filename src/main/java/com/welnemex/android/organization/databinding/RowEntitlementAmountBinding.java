/*
 * Holds typed references to an amount text field and the TextInputLayout around it, found under a
 * FrameLayout root. Both inflate overloads create the row detached, optionally add it to the
 * parent, and pass the row's root to bind. bind checks each required id in turn and throws
 * NullPointerException naming the first one that is missing.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welnemex.android.organization.R;

/**
 * Binding for row_entitlement_amount: the amount field of a money entitlement and its input layout.
 */
public final class RowEntitlementAmountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final TextInputLayout amountInputLayout;

  private RowEntitlementAmountBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText amountEditText, @NonNull TextInputLayout amountInputLayout) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountInputLayout = amountInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntitlementAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntitlementAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply LayoutParams. Adding by hand afterwards
    // keeps root pointing at the row, whereas attaching during inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.row_entitlement_amount, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntitlementAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_edit_text;
      TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amount_input_layout;
      TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      // The cast makes bind accept only a FrameLayout root; any other view throws
      // ClassCastException here, after both children were found.
      return new RowEntitlementAmountBinding((FrameLayout) rootView, amountEditText,
          amountInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
