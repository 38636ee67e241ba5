package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.view.payment.PayeeTypeOptionRowView;

import java.util.Objects;

/**
 * Binding for {@code R.layout.payee_type_option_row_view}.
 */
public final class PayeeTypeOptionRowViewBinding implements ViewBinding {
  private final PayeeTypeOptionRowView rootView;

  private PayeeTypeOptionRowViewBinding(PayeeTypeOptionRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  public PayeeTypeOptionRowView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code payee_type_option_row_view}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>The new root view is not attached to a parent.</p>
   */
  public static PayeeTypeOptionRowViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code payee_type_option_row_view}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>If {@code attachToRoot} is true, the new root view returned is attached to a parent.</p>
   */
  public static PayeeTypeOptionRowViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The inflater is always passed false, so the returned view is the new root. root only
    // supplies LayoutParams.
    View rootView = inflater.inflate(R.layout.payee_type_option_row_view, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null or this throws a NullPointerException.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an existing view of {@code payee_type_option_row_view}.
   *
   * <p>Assumes the given view is a {@code com.welnemex.grip.view.payment.PayeeTypeOptionRowView}.</p>
   */
  public static PayeeTypeOptionRowViewBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // No child views are bound, so all content is reached through the root view. A root of any
    // other type fails here with ClassCastException.
    return new PayeeTypeOptionRowViewBinding((PayeeTypeOptionRowView) rootView);
  }
}
