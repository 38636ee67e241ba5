/*
 * Gives typed access to the enrollment form's views: country-code, phone-number and email inputs
 * with their TextInputLayout containers, plus a header, a help button and a next button, all under
 * a root ScrollView. inflate builds the layout and hands the root to bind, and bind can also be
 * called alone on a view inflated elsewhere. All ten children must exist. After construction,
 * every public field refers to a view found under rootView, so callers can read the fields without
 * null checks.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TwoFactorAuthyEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Container for the country code. It and countryCodeInput are each looked up by their own id, so
   * both ids must exist in the layout.
   */
  @NonNull
  public final TextInputLayout countryCodeContainer;

  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final TextView countryCodeTextView;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final MaterialButton needHelpButton;

  @NonNull
  public final CallToActionButton nextButton;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberContainer;

  private TwoFactorAuthyEnrollmentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout countryCodeContainer,
      @NonNull TextInputEditText countryCodeInput, @NonNull TextView countryCodeTextView,
      @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailEditText,
      @NonNull SignInHeaderView header, @NonNull MaterialButton needHelpButton,
      @NonNull CallToActionButton nextButton, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputLayout phoneNumberContainer) {
    this.rootView = rootView;
    this.countryCodeContainer = countryCodeContainer;
    this.countryCodeInput = countryCodeInput;
    this.countryCodeTextView = countryCodeTextView;
    this.emailContainer = emailContainer;
    this.emailEditText = emailEditText;
    this.header = header;
    this.needHelpButton = needHelpButton;
    this.nextButton = nextButton;
    this.phoneNumber = phoneNumber;
    this.phoneNumberContainer = phoneNumberContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorAuthyEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false. The root therefore gets no parent
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorAuthyEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent is honoured by the addView call below,
    // which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.two_factor_authy_enrollment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorAuthyEnrollmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters. The first lookup that returns
    // null breaks out with id still set to that view's id, so only one missing view is reported
    // even if several are absent. For example, if both email_container and phone_number are
    // missing, the message names email_container.
    missingId: {
      id = R.id.country_code_container;
      TextInputLayout countryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeContainer == null) {
        break missingId;
      }

      id = R.id.country_code_input;
      TextInputEditText countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      id = R.id.country_code_text_view;
      TextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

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

      id = R.id.header;
      // findChildViewById searches the descendants of rootView, so the header must be a child view
      // and not the root itself.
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
      CallToActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_container;
      TextInputLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the layout's root is another type. This
      // check comes only after all ten lookups have succeeded.
      return new TwoFactorAuthyEnrollmentFragmentBinding((ScrollView) rootView, countryCodeContainer,
          countryCodeInput, countryCodeTextView, emailContainer, emailEditText, header,
          needHelpButton, nextButton, phoneNumber, phoneNumberContainer);
    }
    // Builds the resource name for the message. The thrown NullPointerException prevents any
    // partly found views from being used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
