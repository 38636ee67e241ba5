/*
 * Wraps the payee_details layout, whose root view is itself a RecyclerView, so getRoot and
 * payeeDetails return the same object.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.payment.R;

public final class PayeeDetailsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView payeeDetails;

  private PayeeDetailsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView payeeDetails) {
    this.rootView = rootView;
    this.payeeDetails = payeeDetails;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view rather than the parent, while the
    // parent still supplies layout params. The manual addView then attaches it, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast directly, so a view that is not a
    // RecyclerView throws ClassCastException.
    RecyclerView payeeDetails = (RecyclerView) rootView;

    return new PayeeDetailsBinding((RecyclerView) rootView, payeeDetails);
  }
}
