/*
 * Binds a row that is a FrameLayout holding one BodyFooterButtonView called submitButton.
 * Inflation either leaves the row detached or adds it to the given parent. bind requires the
 * button to be present beneath the frame.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.grip.R;

public final class ViewPaymentSubmissionRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BodyFooterButtonView submitButton;

  private ViewPaymentSubmissionRecyclerModelBinding(@NonNull FrameLayout rootView,
      @NonNull BodyFooterButtonView submitButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentSubmissionRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached and the layout root's own layout parameters are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentSubmissionRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_payment_submission_recycler_model, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentSubmissionRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit_button;
      BodyFooterButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new ViewPaymentSubmissionRecyclerModelBinding((FrameLayout) rootView, submitButton);
    }
    // Only submit_button can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
