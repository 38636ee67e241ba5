/*
 * Wraps the item_payment_noun_loading layout as a ViewBinding over its FrameLayout root, which has
 * no child views to bind. Callers inflate it with or without a parent, or bind an existing view.
 * Each path returns a binding whose getRoot is that root.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.conversations.R;

public final class ItemPaymentNounLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPaymentNounLoadingBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentNounLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentNounLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // addView below, which fails if parent is null.
    final View root = inflater.inflate(R.layout.item_payment_noun_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentNounLoadingBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPaymentNounLoadingBinding((FrameLayout) rootView);
  }
}
