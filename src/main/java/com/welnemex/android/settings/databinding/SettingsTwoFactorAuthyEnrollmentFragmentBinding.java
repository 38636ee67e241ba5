/*
 * Binds an enrollment form under a LinearLayout root: a header, a help button, a call-to-action
 * next button and three inputs. The country code, email and phone number inputs each have a
 * Material TextInputLayout and TextInputEditText, and the country code also has a separate text
 * view. Both inflate overloads end in bind, which resolves ten children and throws on the first
 * one missing, so every field is non-null on a returned instance.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.settings.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsTwoFactorAuthyEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final CallToActionButton nextButton;

  /**
   * This TextInputEditText uses the same phone_number id name as the TextView in the profile row
   * binding. Each binding searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberContainer;

  /**
   * Arguments follow alphabetical id order. Three TextInputLayout and three TextInputEditText
   * parameters share types, so swapping two of them still compiles.
   */
  private SettingsTwoFactorAuthyEnrollmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout countryCodeContainer, @NonNull TextInputEditText countryCodeInput,
      @NonNull TextView countryCodeTextView, @NonNull TextInputLayout emailContainer,
      @NonNull TextInputEditText emailEditText, @NonNull TextView header,
      @NonNull MaterialButton helpButton, @NonNull CallToActionButton nextButton,
      @NonNull TextInputEditText phoneNumber, @NonNull TextInputLayout phoneNumberContainer) {
    this.rootView = rootView;
    this.countryCodeContainer = countryCodeContainer;
    this.countryCodeInput = countryCodeInput;
    this.countryCodeTextView = countryCodeTextView;
    this.emailContainer = emailContainer;
    this.emailEditText = emailEditText;
    this.header = header;
    this.helpButton = helpButton;
    this.nextButton = nextButton;
    this.phoneNumber = phoneNumber;
    this.phoneNumberContainer = phoneNumberContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorAuthyEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorAuthyEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind needs. addView below
    // attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_two_factor_authy_enrollment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorAuthyEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Checks go country_code_container, country_code_input, country_code_text_view,
    // email_container, email_edit_text, header, help_button, next_button, phone_number,
    // phone_number_container. If email_edit_text and phone_number are both missing, only
    // email_edit_text is reported.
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
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help_button;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      // Here next_button resolves to CallToActionButton. A view of another type under this id
      // throws ClassCastException instead of the missing-view NullPointerException.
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

      // The LinearLayout cast runs only after all ten lookups succeed.
      return new SettingsTwoFactorAuthyEnrollmentFragmentBinding((LinearLayout) rootView,
          countryCodeContainer, countryCodeInput, countryCodeTextView, emailContainer, emailEditText,
          header, helpButton, nextButton, phoneNumber, phoneNumberContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
