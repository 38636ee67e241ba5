/*
 * Holds typed references to the views of the two_factor_external_auth_enrollment_fragment layout
 * under a ScrollView root. These are a code display text and copy button, a verification code
 * field inside its TextInputLayout, a verify button, a try-another-way button, an or label, an
 * error banner, a header and a help button. The inflate overloads hand the new view to bind. bind
 * resolves all ten children by id before the constructor runs, so a binding never exists with a
 * missing view.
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
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TwoFactorExternalAuthEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView codeDisplay;

  @NonNull
  public final MaterialButton copyCodeButton;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final MaterialButton needHelpButton;

  @NonNull
  public final TextView or;

  @NonNull
  public final MaterialButton tryAnotherWayButton;

  /**
   * The container and the edit text are looked up by separate ids, so the layout must carry both;
   * finding one does not stand in for the other.
   */
  @NonNull
  public final TextInputLayout verificationCodeContainer;

  @NonNull
  public final TextInputEditText verificationCodeInput;

  @NonNull
  public final BodyFooterButtonView verifyButton;

  /**
   * Private and called only from bind, after every argument has passed its null check.
   */
  private TwoFactorExternalAuthEnrollmentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView codeDisplay, @NonNull MaterialButton copyCodeButton,
      @NonNull SignInErrorView errorBanner, @NonNull SignInHeaderView header,
      @NonNull MaterialButton needHelpButton, @NonNull TextView or,
      @NonNull MaterialButton tryAnotherWayButton,
      @NonNull TextInputLayout verificationCodeContainer,
      @NonNull TextInputEditText verificationCodeInput, @NonNull BodyFooterButtonView verifyButton) {
    this.rootView = rootView;
    this.codeDisplay = codeDisplay;
    this.copyCodeButton = copyCodeButton;
    this.errorBanner = errorBanner;
    this.header = header;
    this.needHelpButton = needHelpButton;
    this.or = or;
    this.tryAnotherWayButton = tryAnotherWayButton;
    this.verificationCodeContainer = verificationCodeContainer;
    this.verificationCodeInput = verificationCodeInput;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorExternalAuthEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params written on the root in the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorExternalAuthEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the view can be added by hand below. Asking to attach
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.two_factor_external_auth_enrollment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorExternalAuthEnrollmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block by break keeps the id of the view that
    // was not found. The ten checks run in field order: with only verify_button absent, the first
    // nine pass and the message ends in id/verify_button.
    missingId: {
      id = R.id.code_display;
      TextView codeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (codeDisplay == null) {
        break missingId;
      }

      id = R.id.copy_code_button;
      MaterialButton copyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeButton == null) {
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

      // The or label is checked like any other view, and its absence alone is enough to fail the
      // whole bind.
      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.try_another_way_button;
      MaterialButton tryAnotherWayButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherWayButton == null) {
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

      // A ClassCastException here means the root is not a ScrollView. It is reached only once all
      // ten children exist.
      return new TwoFactorExternalAuthEnrollmentFragmentBinding((ScrollView) rootView, codeDisplay,
          copyCodeButton, errorBanner, header, needHelpButton, or, tryAnotherWayButton,
          verificationCodeContainer, verificationCodeInput, verifyButton);
    }
    // getResourceName gives package:type/entry, so the message names the id as declared instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
