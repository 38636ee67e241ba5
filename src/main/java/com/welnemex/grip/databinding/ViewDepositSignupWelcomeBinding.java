/*
 * Binds a welcome screen of the deposit signup to its two required views, the enrollment message
 * text and the start button. inflate adds the layout's views to the caller's parent and binds
 * against that parent, while bind works on any existing tree and throws if either ID is missing.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewDepositSignupWelcomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView enrollmentMessage;

  @NonNull
  public final CallToActionButton startButton;

  private ViewDepositSignupWelcomeBinding(@NonNull View rootView,
      @NonNull TextView enrollmentMessage, @NonNull CallToActionButton startButton) {
    this.rootView = rootView;
    this.enrollmentMessage = enrollmentMessage;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositSignupWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the layout's views are attached straight to it and it
    // becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_deposit_signup_welcome, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDepositSignupWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // enrollment_message is checked before start_button, so when both are missing the exception
    // names enrollment_message.
    missingId: {
      id = R.id.enrollment_message;
      TextView enrollmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentMessage == null) {
        break missingId;
      }

      id = R.id.start_button;
      CallToActionButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new ViewDepositSignupWelcomeBinding(rootView, enrollmentMessage, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the missing view's resource name; no partly built
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
