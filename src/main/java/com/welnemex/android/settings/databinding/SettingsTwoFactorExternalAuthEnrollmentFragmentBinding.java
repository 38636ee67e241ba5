/*
 * Binds the views of the settings_two_factor_external_auth_enrollment_fragment layout: a code
 * display with a copy button, a header, and a verification-code input with its container and a
 * verify footer button. The inflate overloads build the hierarchy from that layout and pass its
 * root to bind, and bind may also be called on a view inflated elsewhere. bind looks up six
 * children in a fixed order and either returns a fully populated binding with final references or
 * throws naming the first absent ID.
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

public final class SettingsTwoFactorExternalAuthEnrollmentFragmentBinding implements ViewBinding {
  /**
   * Holds the inflated layout's top view, which bind requires to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeDisplay;

  @NonNull
  public final MaterialButton copyCodeButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputLayout verificationCodeContainer;

  @NonNull
  public final TextInputEditText verificationCodeInput;

  @NonNull
  public final BodyFooterButtonView verifyButton;

  /**
   * Only bind calls this, after confirming that each of the six children exists.
   */
  private SettingsTwoFactorExternalAuthEnrollmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeDisplay, @NonNull MaterialButton copyCodeButton,
      @NonNull TextView header, @NonNull TextInputLayout verificationCodeContainer,
      @NonNull TextInputEditText verificationCodeInput,
      @NonNull BodyFooterButtonView verifyButton) {
    this.rootView = rootView;
    this.codeDisplay = codeDisplay;
    this.copyCodeButton = copyCodeButton;
    this.header = header;
    this.verificationCodeContainer = verificationCodeContainer;
    this.verificationCodeInput = verificationCodeInput;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorExternalAuthEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorExternalAuthEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root, which bind needs;
    // passing true would hand back parent instead. parent, when given, still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.settings_two_factor_external_auth_enrollment_fragment, parent, false);
    // When true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorExternalAuthEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exits on the first null, and since id is set before every lookup it names
    // that view; for example, a missing copy_code_button stops the search before header is looked
    // up.
    missingId: {
      id = R.id.code_display;
      // findChildViewById returns null when no view with this ID sits under rootView; a view of a
      // different class would instead fail the inferred cast.
      TextView codeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (codeDisplay == null) {
        break missingId;
      }

      id = R.id.copy_code_button;
      MaterialButton copyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.verification_code_container;
      TextInputLayout verificationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeContainer == null) {
        break missingId;
      }

      id = R.id.verification_code_input;
      TextInputEditText verificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      id = R.id.verify_button;
      BodyFooterButtonView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new SettingsTwoFactorExternalAuthEnrollmentFragmentBinding((LinearLayout) rootView,
          codeDisplay, copyCodeButton, header, verificationCodeContainer, verificationCodeInput,
          verifyButton);
    }
    // Only the first missing ID is reported, because later views were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
