/*
 * Binds the twelve named child views of the settings_two_factor_phone_enrollment_fragment layout.
 * These include a country-code input and a phone-number input, each in its TextInputLayout, two
 * LinearLayout containers, two CheckableIconView controls, a label, a header, a help button and a
 * footer button. inflate always routes the new hierarchy through bind, and bind can also wrap a
 * view inflated elsewhere. bind checks the children in alphabetical order of their ID names and
 * fails on the first one absent, so a returned binding always has all twelve references set and
 * never reassigns them.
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

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.settings.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsTwoFactorPhoneEnrollmentFragmentBinding implements ViewBinding {
  /**
   * LinearLayout because bind casts the root to it; getRoot returns this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableIconView callSelectedButton;

  @NonNull
  public final TextInputLayout countryCodeContainer;

  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final BodyFooterButtonView nextButton;

  /**
   * phoneCallContainer and textMessageContainer are typed LinearLayout, so changing either element
   * in the layout to another view class would make the inferred cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout phoneCallContainer;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberContainer;

  @NonNull
  public final LinearLayout textMessageContainer;

  @NonNull
  public final CheckableIconView textSelectedButton;

  @NonNull
  public final TextView usCanadaLabel;

  /**
   * Takes the twelve children plus the root, and the order here must match the argument order in
   * bind: several parameters share a type, so a swap would still compile.
   */
  private SettingsTwoFactorPhoneEnrollmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableIconView callSelectedButton,
      @NonNull TextInputLayout countryCodeContainer, @NonNull TextInputEditText countryCodeInput,
      @NonNull TextView header, @NonNull MaterialButton helpButton,
      @NonNull BodyFooterButtonView nextButton, @NonNull LinearLayout phoneCallContainer,
      @NonNull TextInputEditText phoneNumber, @NonNull TextInputLayout phoneNumberContainer,
      @NonNull LinearLayout textMessageContainer, @NonNull CheckableIconView textSelectedButton,
      @NonNull TextView usCanadaLabel) {
    this.rootView = rootView;
    this.callSelectedButton = callSelectedButton;
    this.countryCodeContainer = countryCodeContainer;
    this.countryCodeInput = countryCodeInput;
    this.header = header;
    this.helpButton = helpButton;
    this.nextButton = nextButton;
    this.phoneCallContainer = phoneCallContainer;
    this.phoneNumber = phoneNumber;
    this.phoneNumberContainer = phoneNumberContainer;
    this.textMessageContainer = textMessageContainer;
    this.textSelectedButton = textSelectedButton;
    this.usCanadaLabel = usCanadaLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorPhoneEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorPhoneEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not
    // parent; any requested attaching happens next.
    View root = inflater.inflate(R.layout.settings_two_factor_phone_enrollment_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorPhoneEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view. For example,
    // if the first eight views are present and phone_number_container is absent, id equals
    // R.id.phone_number_container at the throw, and the last three views are never looked up.
    missingId: {
      id = R.id.call_selected_button;
      // The declared type drives the cast of the found view, so an ID that exists with the wrong
      // class throws ClassCastException instead of taking the missing-ID path.
      CheckableIconView callSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (callSelectedButton == null) {
        break missingId;
      }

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
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_call_container;
      LinearLayout phoneCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallContainer == null) {
        break missingId;
      }

      id = R.id.phone_number;
      // phoneNumber and countryCodeInput share the TextInputEditText type, so only their IDs keep
      // the two inputs apart.
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_container;
      TextInputLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.text_message_container;
      LinearLayout textMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (textMessageContainer == null) {
        break missingId;
      }

      id = R.id.text_selected_button;
      CheckableIconView textSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedButton == null) {
        break missingId;
      }

      id = R.id.us_canada_label;
      TextView usCanadaLabel = ViewBindings.findChildViewById(rootView, id);
      if (usCanadaLabel == null) {
        break missingId;
      }

      // Reached with all twelve references non-null; the root cast fails if the layout's top
      // element is not a LinearLayout.
      return new SettingsTwoFactorPhoneEnrollmentFragmentBinding((LinearLayout) rootView,
          callSelectedButton, countryCodeContainer, countryCodeInput, header, helpButton, nextButton,
          phoneCallContainer, phoneNumber, phoneNumberContainer, textMessageContainer,
          textSelectedButton, usCanadaLabel);
    }
    // Converts the int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
