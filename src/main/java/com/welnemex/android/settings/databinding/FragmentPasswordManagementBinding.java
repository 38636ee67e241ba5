/*
 * Binds the password-management layout, a FrameLayout root, to eleven required children. These are
 * a container and scroll view, current and new password inputs with their edit texts, a progress
 * view, a rules list with its toggle button, a submit footer button and a user-name text view.
 * inflate builds the tree from the layout and passes it to bind, which resolves every child by ID
 * in a fixed order. bind constructs the binding only if all eleven are present, and each view
 * lives in a public final field set once by the private constructor.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPasswordManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * Held separately from currentPasswordEditText, because the two come from independent ID lookups
   * rather than one being read from the other.
   */
  @NonNull
  public final TextInputLayout currentPassword;

  @NonNull
  public final TextInputEditText currentPasswordEditText;

  @NonNull
  public final ProgressView loadingView;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final RecyclerView passwordRules;

  @NonNull
  public final Button passwordRulesToggle;

  @NonNull
  public final BodyFooterButtonView submit;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the same order as the lookups in bind. The constructor is private, so
   * instances come only from bind, which inflate also uses.
   */
  private FragmentPasswordManagementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull NestedScrollView contentView,
      @NonNull TextInputLayout currentPassword, @NonNull TextInputEditText currentPasswordEditText,
      @NonNull ProgressView loadingView, @NonNull TextInputLayout newPassword,
      @NonNull TextInputEditText newPasswordEditText, @NonNull RecyclerView passwordRules,
      @NonNull Button passwordRulesToggle, @NonNull BodyFooterButtonView submit,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.contentView = contentView;
    this.currentPassword = currentPassword;
    this.currentPasswordEditText = currentPasswordEditText;
    this.loadingView = loadingView;
    this.newPassword = newPassword;
    this.newPasswordEditText = newPasswordEditText;
    this.passwordRules = passwordRules;
    this.passwordRulesToggle = passwordRulesToggle;
    this.submit = submit;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-specific layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to the following check, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordManagementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks stop at the first null, so each call reports one missing view. For example, if both
    // edit texts are missing, id still holds R.id.current_password_edit_text when the block exits,
    // and the new-password one is never looked up.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_view;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.current_password;
      TextInputLayout currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.current_password_edit_text;
      TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.new_password;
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
      RecyclerView passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.password_rules_toggle;
      Button passwordRulesToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesToggle == null) {
        break missingId;
      }

      id = R.id.submit;
      BodyFooterButtonView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentPasswordManagementBinding((FrameLayout) rootView, container, contentView,
          currentPassword, currentPasswordEditText, loadingView, newPassword, newPasswordEditText,
          passwordRules, passwordRulesToggle, submit, userName);
    }
    // id is a layout ID from R, so getResourceName turns it into the resource's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
