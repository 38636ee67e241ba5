/*
 * Binds a layout whose whole content is a single TextView. Inflation leaves the view unattached or
 * adds it to a parent as requested. bind does no lookup at all: it casts the root and stores it
 * twice.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewPaymentOptionHeaderRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ViewPaymentOptionHeaderRecyclerModelBinding(@NonNull TextView rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentOptionHeaderRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentOptionHeaderRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent only supplies layout parameters during
    // inflation.
    View root = inflater.inflate(R.layout.view_payment_option_header_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentOptionHeaderRecyclerModelBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so the only check is that a root was passed at all.
    Objects.requireNonNull(rootView, "rootView");
    // label and rootView end up as the same object; the cast throws if the root is not a TextView.
    TextView label = (TextView) rootView;
    return new ViewPaymentOptionHeaderRecyclerModelBinding((TextView) rootView, label);
  }
}
