/*
 * Binds a layout rooted in a ScrollView to typed references for its 13 required child views: an
 * error banner, a header, a help button, a next button, two text inputs each with a
 * TextInputLayout, two LinearLayout containers, two CheckableIconView buttons and a TextView
 * label. Callers get an instance from an inflate overload, which builds the tree and hands its
 * root to bind, or from bind on an existing tree. bind finds every child by ID before the private
 * constructor runs, so each stored child reference is non-null, and all fields are final.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TwoFactorPhoneEnrollmentFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The two CheckableIconView fields are separate views; this binding keeps no state tying their
   * checked states together.
   */
  @NonNull
  public final CheckableIconView callSelectedButton;

  @NonNull
  public final TextInputLayout countryCodeContainer;

  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final BodyFooterButtonView nextButton;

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
   * Private, so instances come only from bind, which calls it after all 13 lookups succeed; the
   * arguments are stored unchecked.
   */
  private TwoFactorPhoneEnrollmentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CheckableIconView callSelectedButton, @NonNull TextInputLayout countryCodeContainer,
      @NonNull TextInputEditText countryCodeInput, @NonNull SignInErrorView errorBanner,
      @NonNull SignInHeaderView header, @NonNull MaterialButton helpButton,
      @NonNull BodyFooterButtonView nextButton, @NonNull LinearLayout phoneCallContainer,
      @NonNull TextInputEditText phoneNumber, @NonNull TextInputLayout phoneNumberContainer,
      @NonNull LinearLayout textMessageContainer,
      @NonNull CheckableIconView textSelectedButton, @NonNull TextView usCanadaLabel) {
    this.rootView = rootView;
    this.callSelectedButton = callSelectedButton;
    this.countryCodeContainer = countryCodeContainer;
    this.countryCodeInput = countryCodeInput;
    this.errorBanner = errorBanner;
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
  public ScrollView getRoot() {
    // Returns the same ScrollView instance that bind received.
    return rootView;
  }

  @NonNull
  public static TwoFactorPhoneEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorPhoneEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, not the parent; any parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.two_factor_phone_enrollment_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it; the add
    // happens before bind, so a missing child throws with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorPhoneEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id is set before each lookup so a break leaves it on the ID not found; for example, with
    // phone_number absent, lookups one to eight pass, the ninth breaks, and the message names
    // phone_number.
    missingId: {
      id = R.id.call_selected_button;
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

      // The lookup searches below this root, so the error_banner ID shared with
      // TwoFactorMethodFragmentBinding does not clash.
      id = R.id.error_banner;
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.header;
      // Each lookup's result type comes from the declared variable, so a view of another class
      // under the ID throws ClassCastException instead of breaking out.
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all 13 lookups pass; the cast throws ClassCastException if the view
      // passed in is not a ScrollView.
      return new TwoFactorPhoneEnrollmentFragmentBinding((ScrollView) rootView, callSelectedButton,
          countryCodeContainer, countryCodeInput, errorBanner, header, helpButton, nextButton,
          phoneCallContainer, phoneNumber, phoneNumberContainer, textMessageContainer,
          textSelectedButton, usCanadaLabel);
    }
    // Only a break reaches here; getResourceName gives the ID's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
