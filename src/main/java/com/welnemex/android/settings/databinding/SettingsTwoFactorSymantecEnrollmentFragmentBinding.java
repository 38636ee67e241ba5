/*
 * Wraps the enrollment layout this class inflates and exposes its views as final non-null fields:
 * a credential ID input with its TextInputLayout, a header, a help button and a verify footer
 * button. inflate builds the hierarchy and always passes its root to bind. bind finds the five
 * children, throws naming the first one absent, and otherwise returns a binding whose references
 * stay fixed.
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

public final class SettingsTwoFactorSymantecEnrollmentFragmentBinding implements ViewBinding {
  /**
   * bind casts the top-level view to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout credentialIdContainer;

  @NonNull
  public final TextInputEditText credentialIdInput;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final BodyFooterButtonView verifyButton;

  /**
   * Private; bind supplies each argument only after its lookup returned non-null.
   */
  private SettingsTwoFactorSymantecEnrollmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout credentialIdContainer,
      @NonNull TextInputEditText credentialIdInput, @NonNull TextView header,
      @NonNull MaterialButton helpButton, @NonNull BodyFooterButtonView verifyButton) {
    this.rootView = rootView;
    this.credentialIdContainer = credentialIdContainer;
    this.credentialIdInput = credentialIdInput;
    this.header = header;
    this.helpButton = helpButton;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorSymantecEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorSymantecEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; with true it would
    // return parent, which bind would then search and cast to LinearLayout.
    View root = inflater.inflate(R.layout.settings_two_factor_symantec_enrollment_fragment, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorSymantecEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup so that on a break it still names the view that was null;
    // if only verify_button is missing, the four earlier lookups pass and id is R.id.verify_button
    // at the throw.
    missingId: {
      id = R.id.credential_id_container;
      TextInputLayout credentialIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (credentialIdContainer == null) {
        break missingId;
      }

      id = R.id.credential_id_input;
      // The assigned type sets the cast, so a view with this ID but another class throws
      // ClassCastException here.
      TextInputEditText credentialIdInput = ViewBindings.findChildViewById(rootView, id);
      if (credentialIdInput == null) {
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

      id = R.id.verify_button;
      BodyFooterButtonView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      return new SettingsTwoFactorSymantecEnrollmentFragmentBinding((LinearLayout) rootView,
          credentialIdContainer, credentialIdInput, header, helpButton, verifyButton);
    }
    // Resolves the failed int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
