/*
 * Wraps the wire-success layout, whose root is itself a SuccessView. inflate builds it from
 * R.layout.fragment_wire_success, and bind casts that root without looking up any children.
 * rootView and successView therefore end up as the same object.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.grip.R;

public final class FragmentWireSuccessBinding implements ViewBinding {
  @NonNull
  private final SuccessView rootView;

  @NonNull
  public final SuccessView successView;

  private FragmentWireSuccessBinding(@NonNull SuccessView rootView,
      @NonNull SuccessView successView) {
    this.rootView = rootView;
    this.successView = successView;
  }

  @Override
  @NonNull
  public SuccessView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWireSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWireSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wire_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWireSuccessBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null does not throw. Without it, a null root
    // would yield a binding full of nulls instead of failing here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a SuccessView.
    SuccessView successView = (SuccessView) rootView;

    return new FragmentWireSuccessBinding((SuccessView) rootView, successView);
  }
}
