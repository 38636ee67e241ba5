/*
 * Holds typed references to the views of the two_factor_email_enrollment_fragment layout, whose
 * root is a ScrollView: the email field and its TextInputLayout, an error banner, a header, a help
 * button and a next button. Both inflate overloads end in bind. bind looks up each child by id and
 * either builds the binding or throws, naming the first id it could not find. Callers then reach
 * the views through the public fields and the root through getRoot.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TwoFactorEmailEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final MaterialButton needHelpButton;

  @NonNull
  public final BodyFooterButtonView nextButton;

  /**
   * Private, so bind is the only way in, and each argument has already passed its null check.
   */
  private TwoFactorEmailEnrollmentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailEditText,
      @NonNull SignInErrorView errorBanner, @NonNull SignInHeaderView header,
      @NonNull MaterialButton needHelpButton, @NonNull BodyFooterButtonView nextButton) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.emailEditText = emailEditText;
    this.errorBanner = errorBanner;
    this.header = header;
    this.needHelpButton = needHelpButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params written on the root are not applied and nothing is
   * attached.
   */
  @NonNull
  public static TwoFactorEmailEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorEmailEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params,
    // while attaching is left to the next step. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.two_factor_email_enrollment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorEmailEnrollmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the missing view's
    // id. For example, with only header absent, the three earlier checks pass and id ends as
    // R.id.header.
    missingId: {
      id = R.id.email_container;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.error_banner;
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.need_help_button;
      MaterialButton needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, and only after all six
      // children were found.
      return new TwoFactorEmailEnrollmentFragmentBinding((ScrollView) rootView, emailContainer,
          emailEditText, errorBanner, header, needHelpButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
