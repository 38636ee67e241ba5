/*
 * Wraps the change-password dialog layout and gives callers typed, non-null references to its
 * views, so they need no repeated id lookups. Callers either call inflate, which builds the layout
 * and passes its root to bind, or hand an already inflated root straight to bind. Both routes end
 * in the private constructor, which only stores references. bind resolves every required id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * The root is used twice: getRoot returns it, and it is also stored as expiredPassword.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.institution.InstitutionLogoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentChangePasswordDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, whose return type
   * is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final TextInputLayout currentPassword;

  @NonNull
  public final TextInputEditText currentPasswordEditText;

  @NonNull
  public final TextView errorBanner;

  /**
   * Same object as rootView: bind takes it from the root cast rather than from an id lookup, so
   * this field can never be the cause of a missing-view failure.
   */
  @NonNull
  public final FrameLayout expiredPassword;

  @NonNull
  public final InstitutionLogoView institutionLogo;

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
  public final Button recoverAccountButton;

  @NonNull
  public final BodyFooterButtonView submit;

  /**
   * Reached only through bind, which has already found every argument, so the constructor performs
   * no checks of its own.
   */
  private FragmentChangePasswordDialogBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull TextInputLayout currentPassword,
      @NonNull TextInputEditText currentPasswordEditText, @NonNull TextView errorBanner,
      @NonNull FrameLayout expiredPassword, @NonNull InstitutionLogoView institutionLogo,
      @NonNull ProgressView loadingView, @NonNull TextInputLayout newPassword,
      @NonNull TextInputEditText newPasswordEditText, @NonNull RecyclerView passwordRules,
      @NonNull Button passwordRulesToggle, @NonNull Button recoverAccountButton,
      @NonNull BodyFooterButtonView submit) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.currentPassword = currentPassword;
    this.currentPasswordEditText = currentPasswordEditText;
    this.errorBanner = errorBanner;
    this.expiredPassword = expiredPassword;
    this.institutionLogo = institutionLogo;
    this.loadingView = loadingView;
    this.newPassword = newPassword;
    this.newPasswordEditText = newPasswordEditText;
    this.passwordRules = passwordRules;
    this.passwordRulesToggle = passwordRulesToggle;
    this.recoverAccountButton = recoverAccountButton;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for inflating with no parent, so the root's layout_ attributes produce no layout
   * params until the caller attaches it somewhere.
   */
  @NonNull
  public static FragmentChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params.
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_change_password_dialog, parent, false);
    // Attaching here rather than inside inflate keeps the returned view as the binding root. With
    // a true flag the parent must be non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block can name it. A complete run returns from inside the
    // block and never reaches that code.
    missingId: {
      id = R.id.content_view;
      // findChildViewById returns null when no matching view is found. Its result is cast to the
      // declared type, so a view of another class throws ClassCastException instead of breaking
      // out.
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

      id = R.id.error_banner;
      TextView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      // This root cast sits between the lookups. A root that is not a FrameLayout therefore throws
      // ClassCastException here, before institution_logo and the later ids are checked.
      FrameLayout expiredPassword = (FrameLayout) rootView;

      id = R.id.institution_logo;
      InstitutionLogoView institutionLogo = ViewBindings.findChildViewById(rootView, id);
      if (institutionLogo == null) {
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

      id = R.id.recover_account_button;
      Button recoverAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverAccountButton == null) {
        break missingId;
      }

      id = R.id.submit;
      BodyFooterButtonView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new FragmentChangePasswordDialogBinding((FrameLayout) rootView, contentView,
          currentPassword, currentPasswordEditText, errorBanner, expiredPassword, institutionLogo,
          loadingView, newPassword, newPasswordEditText, passwordRules, passwordRulesToggle,
          recoverAccountButton, submit);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. For
    // example, a layout lacking both new_password and submit reports only new_password, because
    // the first gap in lookup order ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
