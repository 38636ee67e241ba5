/*
 * Binds the sign-in credentials content layout, which is inflated into a caller-supplied parent
 * that then serves as the binding's root. bind resolves twelve required views in a fixed order:
 * the enrollment button and its spacer, the error view, the forgot button, two images, the
 * new-account container and label, the password and username fields, the submit footer and the
 * verification body. It builds the binding only if all are present. A missing view stops binding
 * at the first one checked and reports its resource name.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ViewSignInCredentialsContentBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button enrollment;

  @NonNull
  public final Space enrollmentSpace;

  @NonNull
  public final SignInErrorView error;

  @NonNull
  public final Button forgotButton;

  @NonNull
  public final ThemableImageView imageView;

  @NonNull
  public final ImageView institutionLogo;

  @NonNull
  public final ConstraintLayout newAccount;

  @NonNull
  public final TextView newAccountLabel;

  @NonNull
  public final TextInputEditText onlineBankingPassword;

  @NonNull
  public final TextInputEditText onlineBankingUsername;

  @NonNull
  public final BodyFooterButtonView submitCredentials;

  @NonNull
  public final LinearLayout verificationBody;

  private ViewSignInCredentialsContentBinding(@NonNull View rootView, @NonNull Button enrollment,
      @NonNull Space enrollmentSpace, @NonNull SignInErrorView error, @NonNull Button forgotButton,
      @NonNull ThemableImageView imageView, @NonNull ImageView institutionLogo,
      @NonNull ConstraintLayout newAccount, @NonNull TextView newAccountLabel,
      @NonNull TextInputEditText onlineBankingPassword,
      @NonNull TextInputEditText onlineBankingUsername,
      @NonNull BodyFooterButtonView submitCredentials, @NonNull LinearLayout verificationBody) {
    this.rootView = rootView;
    this.enrollment = enrollment;
    this.enrollmentSpace = enrollmentSpace;
    this.error = error;
    this.forgotButton = forgotButton;
    this.imageView = imageView;
    this.institutionLogo = institutionLogo;
    this.newAccount = newAccount;
    this.newAccountLabel = newAccountLabel;
    this.onlineBankingPassword = onlineBankingPassword;
    this.onlineBankingUsername = onlineBankingUsername;
    this.submitCredentials = submitCredentials;
    this.verificationBody = verificationBody;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the detached bindings, this one has no parent-less inflate; the parent is required and
   * becomes the root.
   */
  @NonNull
  public static ViewSignInCredentialsContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, before the layout is touched.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to the parent; the parent, not a new root, is what bind receives
    // next.
    inflater.inflate(R.layout.view_sign_in_credentials_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignInCredentialsContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every required view goes through the same step: set id, search the descendants of rootView,
    // and break out on null, so id names the failing lookup.
    missingId: {
      id = R.id.enrollment;
      Button enrollment = ViewBindings.findChildViewById(rootView, id);
      if (enrollment == null) {
        break missingId;
      }

      id = R.id.enrollment_space;
      Space enrollmentSpace = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentSpace == null) {
        break missingId;
      }

      id = R.id.error;
      SignInErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.forgot_button;
      Button forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ThemableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.institution_logo;
      ImageView institutionLogo = ViewBindings.findChildViewById(rootView, id);
      if (institutionLogo == null) {
        break missingId;
      }

      id = R.id.new_account;
      ConstraintLayout newAccount = ViewBindings.findChildViewById(rootView, id);
      if (newAccount == null) {
        break missingId;
      }

      id = R.id.new_account_label;
      TextView newAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (newAccountLabel == null) {
        break missingId;
      }

      // Password is looked up before username, so if both are missing the password id is the one
      // reported.
      id = R.id.online_banking_password;
      TextInputEditText onlineBankingPassword = ViewBindings.findChildViewById(rootView, id);
      if (onlineBankingPassword == null) {
        break missingId;
      }

      id = R.id.online_banking_username;
      TextInputEditText onlineBankingUsername = ViewBindings.findChildViewById(rootView, id);
      if (onlineBankingUsername == null) {
        break missingId;
      }

      id = R.id.submit_credentials;
      BodyFooterButtonView submitCredentials = ViewBindings.findChildViewById(rootView, id);
      if (submitCredentials == null) {
        break missingId;
      }

      id = R.id.verification_body;
      LinearLayout verificationBody = ViewBindings.findChildViewById(rootView, id);
      if (verificationBody == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; all twelve are non-null at this point
      // because each null branch has already broken out.
      return new ViewSignInCredentialsContentBinding(rootView, enrollment, enrollmentSpace, error, forgotButton, imageView, institutionLogo, newAccount, newAccountLabel, onlineBankingPassword, onlineBankingUsername, submitCredentials, verificationBody);
    }
    // For example, a layout lacking forgot_button but with enrollment, enrollment_space and error
    // present ends here with id set to R.id.forgot_button, and the message ends with that entry's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
