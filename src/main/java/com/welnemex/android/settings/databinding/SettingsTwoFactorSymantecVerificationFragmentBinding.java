/*
 * Holds typed references into the verification layout this class inflates: a header, a help
 * button, a next footer button, and a security code input inside its TextInputLayout. Both inflate
 * overloads end in bind, and bind also accepts a view inflated elsewhere. bind resolves the five
 * children in order and stops at the first absent one to throw with its resource name. Otherwise
 * it returns a binding whose references are set once.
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
import com.welnemex.android.settings.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsTwoFactorSymantecVerificationFragmentBinding implements ViewBinding {
  /**
   * getRoot exposes this view, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final BodyFooterButtonView nextButton;

  @NonNull
  public final TextInputLayout securityCodeContainer;

  @NonNull
  public final TextInputEditText securityCodeInput;

  /**
   * Only bind constructs this, so no field is ever null.
   */
  private SettingsTwoFactorSymantecVerificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull MaterialButton helpButton,
      @NonNull BodyFooterButtonView nextButton,
      @NonNull TextInputLayout securityCodeContainer,
      @NonNull TextInputEditText securityCodeInput) {
    this.rootView = rootView;
    this.header = header;
    this.helpButton = helpButton;
    this.nextButton = nextButton;
    this.securityCodeContainer = securityCodeContainer;
    this.securityCodeInput = securityCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorSymantecVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorSymantecVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent, which bind
    // needs; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.settings_two_factor_symantec_verification_fragment, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorSymantecVerificationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id ahead of each lookup lets a break report the right view; for example, if header
    // and help_button exist but next_button does not, id holds R.id.next_button and the security
    // code views are never checked.
    missingId: {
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

      id = R.id.security_code_container;
      TextInputLayout securityCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeContainer == null) {
        break missingId;
      }

      id = R.id.security_code_input;
      // A view found under this ID that is not a TextInputEditText fails the inferred cast with
      // ClassCastException rather than reaching the throw below.
      TextInputEditText securityCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeInput == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null.
      return new SettingsTwoFactorSymantecVerificationFragmentBinding((LinearLayout) rootView,
          header, helpButton, nextButton, securityCodeContainer, securityCodeInput);
    }
    // The resource name, not the bare int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
