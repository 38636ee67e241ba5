/*
 * Wraps a layout whose only view is its CardSectionView root. That root is exposed both through
 * getRoot() and as askUsAboutThisPaymentButton, so the two return the same object.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.payment.R;

public final class ViewAskUsAboutPaymentBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final CardSectionView askUsAboutThisPaymentButton;

  private ViewAskUsAboutPaymentBinding(@NonNull CardSectionView rootView,
      @NonNull CardSectionView askUsAboutThisPaymentButton) {
    this.rootView = rootView;
    this.askUsAboutThisPaymentButton = askUsAboutThisPaymentButton;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAskUsAboutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAskUsAboutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card itself rather than parent.
    View root = inflater.inflate(R.layout.view_ask_us_about_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAskUsAboutPaymentBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is the only case checked
    // before the cast; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardSectionView throws ClassCastException here.
    CardSectionView askUsAboutThisPaymentButton = (CardSectionView) rootView;

    return new ViewAskUsAboutPaymentBinding((CardSectionView) rootView, askUsAboutThisPaymentButton);
  }
}
