/*
 * Binds the sign-in password-management content layout, which is inflated into a caller's parent
 * that becomes the binding's root. bind checks six required views in order: the error view, the
 * new-password input layout and its edit text, the password rules list and toggle, and the update
 * footer. It then builds the binding with them. A null parent or a missing view ends in a
 * NullPointerException, and the latter names the view's resource.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ViewSignInPasswordManagementContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SignInErrorView error;

  /**
   * newPassword holds the TextInputLayout and newPasswordEditText the editable field; each has its
   * own id and lookup.
   */
  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final RecyclerView passwordRules;

  @NonNull
  public final Button passwordRulesToggle;

  @NonNull
  public final BodyFooterButtonView update;

  private ViewSignInPasswordManagementContentBinding(@NonNull View rootView,
      @NonNull SignInErrorView error, @NonNull TextInputLayout newPassword,
      @NonNull TextInputEditText newPasswordEditText, @NonNull RecyclerView passwordRules,
      @NonNull Button passwordRulesToggle, @NonNull BodyFooterButtonView update) {
    this.rootView = rootView;
    this.error = error;
    this.newPassword = newPassword;
    this.newPasswordEditText = newPasswordEditText;
    this.passwordRules = passwordRules;
    this.passwordRulesToggle = passwordRulesToggle;
    this.update = update;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInPasswordManagementContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // requireNonNull throws before inflating, so nothing is added to a parent when the call fails.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sign_in_password_management_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignInPasswordManagementContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error;
      SignInErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.new_password;
      // The input layout is checked before its edit text, so a layout missing both reports
      // new_password.
      TextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_edit_text;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.password_rules;
      // The rules list is a RecyclerView; a view of another class under password_rules throws
      // ClassCastException at this assignment instead of being reported missing.
      RecyclerView passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.password_rules_toggle;
      Button passwordRulesToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesToggle == null) {
        break missingId;
      }

      id = R.id.update;
      BodyFooterButtonView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every final field is non-null.
      return new ViewSignInPasswordManagementContentBinding(rootView, error, newPassword, newPasswordEditText, passwordRules, passwordRulesToggle, update);
    }
    // The message is the fixed prefix plus the full resource name, for example ending in id/update
    // when only the footer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
