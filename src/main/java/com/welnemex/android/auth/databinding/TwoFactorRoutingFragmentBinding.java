/*
 * Wraps a layout whose root is a LinearLayout and binds no child views, so getRoot is the only
 * view it exposes; inflate builds the layout, optionally adds it to a parent, and passes the root
 * to bind.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.auth.R;

public final class TwoFactorRoutingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TwoFactorRoutingFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorRoutingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorRoutingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the LinearLayout; attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.two_factor_routing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorRoutingFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TwoFactorRoutingFragmentBinding((LinearLayout) rootView);
  }
}
