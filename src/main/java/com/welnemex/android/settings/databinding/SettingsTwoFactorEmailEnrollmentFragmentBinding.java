/*
 * Gives typed, non-null access to the views of the settings_two_factor_email_enrollment_fragment
 * layout: an email input with its TextInputLayout, a header, a help button and a
 * BodyFooterButtonView. Callers either inflate the layout through an inflate overload, which
 * always ends in bind, or pass an existing view to bind directly. bind resolves all five children
 * and throws if any is missing, and only then builds an instance whose references never change.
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

public final class SettingsTwoFactorEmailEnrollmentFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed LinearLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final BodyFooterButtonView nextButton;

  /**
   * Private, so bind is the only way in and every stored reference has passed its null check.
   */
  private SettingsTwoFactorEmailEnrollmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailEditText,
      @NonNull TextView header, @NonNull MaterialButton helpButton,
      @NonNull BodyFooterButtonView nextButton) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.emailEditText = emailEditText;
    this.header = header;
    this.helpButton = helpButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorEmailEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorEmailEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return parent
    // instead of the layout root, and bind would then search and cast the wrong view; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.settings_two_factor_email_enrollment_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorEmailEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id at the first missing view;
    // if email_container and email_edit_text resolve but header does not, id is R.id.header when
    // control reaches the throw.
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

      return new SettingsTwoFactorEmailEnrollmentFragmentBinding((LinearLayout) rootView,
          emailContainer, emailEditText, header, helpButton, nextButton);
    }
    // Turns the numeric ID into its resource name so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
