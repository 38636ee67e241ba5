/*
 * Exposes the views of the settings_two_factor_verification_fragment layout: a message TextView, a
 * resend-code button, a verify footer button, and a code input with its TextInputLayout. Callers
 * get an instance from inflate, which inflates and then calls bind, or from bind on an existing
 * root. bind resolves each child in a fixed order and throws on the first one absent. Any returned
 * binding therefore has all five references set, and none can be reassigned.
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

public final class SettingsTwoFactorVerificationFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; bind casts the root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton resendCodeButton;

  @NonNull
  public final BodyFooterButtonView verifyButton;

  @NonNull
  public final TextInputLayout verifyCodeContainer;

  @NonNull
  public final TextInputEditText verifyCodeEditText;

  /**
   * Callers cannot construct this directly, and bind passes only references it has already checked
   * for null.
   */
  private SettingsTwoFactorVerificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull MaterialButton resendCodeButton,
      @NonNull BodyFooterButtonView verifyButton,
      @NonNull TextInputLayout verifyCodeContainer,
      @NonNull TextInputEditText verifyCodeEditText) {
    this.rootView = rootView;
    this.message = message;
    this.resendCodeButton = resendCodeButton;
    this.verifyButton = verifyButton;
    this.verifyCodeContainer = verifyCodeContainer;
    this.verifyCodeEditText = verifyCodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns this layout's root; true would return parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.settings_two_factor_verification_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorVerificationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup, so a break carries the failing ID out; for example,
    // if message is missing, the block exits at once with id = R.id.message and the other four
    // views are not looked up.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      // The lookup returns null when nothing under rootView has this ID; a match of another class
      // throws ClassCastException at this assignment.
      MaterialButton resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.verify_button;
      BodyFooterButtonView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verify_code_container;
      TextInputLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeContainer == null) {
        break missingId;
      }

      id = R.id.verify_code_edit_text;
      TextInputEditText verifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEditText == null) {
        break missingId;
      }

      // Built only after all five lookups pass, and the cast requires a LinearLayout root.
      return new SettingsTwoFactorVerificationFragmentBinding((LinearLayout) rootView, message,
          resendCodeButton, verifyButton, verifyCodeContainer, verifyCodeEditText);
    }
    // Maps the int ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
