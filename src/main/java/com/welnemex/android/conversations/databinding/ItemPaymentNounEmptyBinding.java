/*
 * Wraps the item_payment_noun_empty layout, a FrameLayout root with nothing else to bind, as a
 * ViewBinding whose getRoot returns that root. The one-argument inflate forwards to the
 * three-argument form with no parent, which then hands the new view to bind.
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

public final class ItemPaymentNounEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPaymentNounEmptyBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentNounEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentNounEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The false here keeps inflate from attaching the view; addView does it instead, so
    // attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_payment_noun_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentNounEmptyBinding bind(@NonNull final View rootView) {
    // Rejects null with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPaymentNounEmptyBinding((FrameLayout) rootView);
  }
}
