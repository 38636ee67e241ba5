/*
 * Binds the sign-up by account footer. inflate builds the tree, and bind finds the
 * CallToActionButton with ID enroll and returns a binding that pairs it with the LinearLayout root
 * for callers to wire up.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class ViewDepositSignupByAccountFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionButton enroll;

  private ViewDepositSignupByAccountFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton enroll) {
    this.rootView = rootView;
    this.enroll = enroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositSignupByAccountFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositSignupByAccountFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; when attachToParent is true the root is added next and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_deposit_signup_by_account_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositSignupByAccountFooterBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.enroll;
      // A missing enroll ID breaks out with id still set, so the error names it; a view of another
      // type under that ID throws ClassCastException here instead.
      CallToActionButton enroll = ViewBindings.findChildViewById(rootView, id);
      if (enroll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewDepositSignupByAccountFooterBinding((LinearLayout) rootView, enroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
