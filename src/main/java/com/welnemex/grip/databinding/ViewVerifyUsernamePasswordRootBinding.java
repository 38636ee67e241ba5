/*
 * Binds the username and password verification form, which is inflated straight into a
 * caller-given parent that then serves as the root. inflate adds the layout to parent and binds
 * parent. bind looks up six children: two FloatingLabelEditText fields, a remove button, a footer
 * submit button, a content LinearLayout and a description TextView. It throws naming the first one
 * it cannot find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.FloatingLabelEditText;

public final class ViewVerifyUsernamePasswordRootBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate this is the parent, and it stays typed as View because
   * it is never cast.
   */
  @NonNull
  private final View rootView;

  /**
   * The password field is bound first, so if it is missing, it is the id reported even when other
   * children are also absent.
   */
  @NonNull
  public final FloatingLabelEditText onlineBankingPassword;

  @NonNull
  public final FloatingLabelEditText onlineBankingUsername;

  @NonNull
  public final Button removeInstitution;

  @NonNull
  public final BodyFooterButtonView submitVerification;

  @NonNull
  public final LinearLayout verificationContent;

  @NonNull
  public final TextView verificationDescription;

  private ViewVerifyUsernamePasswordRootBinding(@NonNull View rootView,
      @NonNull FloatingLabelEditText onlineBankingPassword,
      @NonNull FloatingLabelEditText onlineBankingUsername, @NonNull Button removeInstitution,
      @NonNull BodyFooterButtonView submitVerification, @NonNull LinearLayout verificationContent,
      @NonNull TextView verificationDescription) {
    this.rootView = rootView;
    this.onlineBankingPassword = onlineBankingPassword;
    this.onlineBankingUsername = onlineBankingUsername;
    this.removeInstitution = removeInstitution;
    this.submitVerification = submitVerification;
    this.verificationContent = verificationContent;
    this.verificationDescription = verificationDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyUsernamePasswordRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the form is attached to it and it becomes the binding's
    // root; this check makes that failure explicit.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the form, so the returned view is not
    // needed and parent is searched instead.
    inflater.inflate(R.layout.view_verify_username_password_root, parent);
    // Searching parent means the lookups also see any children parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewVerifyUsernamePasswordRootBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // The order is password, username, remove, submit, content, description; the exception names
    // the first of these that is not found.
    missingId: {
      id = R.id.online_banking_password;
      FloatingLabelEditText onlineBankingPassword = ViewBindings.findChildViewById(rootView, id);
      if (onlineBankingPassword == null) {
        break missingId;
      }

      id = R.id.online_banking_username;
      FloatingLabelEditText onlineBankingUsername = ViewBindings.findChildViewById(rootView, id);
      if (onlineBankingUsername == null) {
        break missingId;
      }

      id = R.id.remove_institution;
      Button removeInstitution = ViewBindings.findChildViewById(rootView, id);
      if (removeInstitution == null) {
        break missingId;
      }

      id = R.id.submit_verification;
      BodyFooterButtonView submitVerification = ViewBindings.findChildViewById(rootView, id);
      if (submitVerification == null) {
        break missingId;
      }

      id = R.id.verification_content;
      LinearLayout verificationContent = ViewBindings.findChildViewById(rootView, id);
      if (verificationContent == null) {
        break missingId;
      }

      id = R.id.verification_description;
      TextView verificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (verificationDescription == null) {
        break missingId;
      }

      // No cast is made, so any parent that holds all six children can serve as the root.
      return new ViewVerifyUsernamePasswordRootBinding(rootView, onlineBankingPassword,
          onlineBankingUsername, removeInstitution, submitVerification, verificationContent,
          verificationDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
