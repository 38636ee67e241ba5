/*
 * Binds the sign-in verification credentials content to typed fields for a header, a login footer
 * button, a username and password credentials view, a card body and an institution logo image.
 * inflate puts the content into the caller's parent and bind resolves each child under that
 * parent, so getRoot returns the parent that was passed in. bind validates all five ids before
 * building the object, so either every field is set or a NullPointerException naming the first
 * missing id is thrown.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.signin.SignInVerificationUsernamePasswordCredentialsView;

import java.util.Objects;

public final class ViewSignInVerificationCredentialsContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SignInHeaderView billPayHeader;

  @NonNull
  public final BodyFooterButtonView loginView;

  @NonNull
  public final SignInVerificationUsernamePasswordCredentialsView usernamePasswordCredentials;

  @NonNull
  public final CardView verificationBody;

  @NonNull
  public final ImageView verificationInstitutionLogo;

  private ViewSignInVerificationCredentialsContentBinding(@NonNull View rootView,
      @NonNull SignInHeaderView billPayHeader, @NonNull BodyFooterButtonView loginView,
      @NonNull SignInVerificationUsernamePasswordCredentialsView usernamePasswordCredentials,
      @NonNull CardView verificationBody, @NonNull ImageView verificationInstitutionLogo) {
    this.rootView = rootView;
    this.billPayHeader = billPayHeader;
    this.loginView = loginView;
    this.usernamePasswordCredentials = usernamePasswordCredentials;
    this.verificationBody = verificationBody;
    this.verificationInstitutionLogo = verificationInstitutionLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInVerificationCredentialsContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the inflated content is attached to it and bind then searches it;
    // a null parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sign_in_verification_credentials_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignInVerificationCredentialsContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The ids are checked in field order, from bill_pay_header to verification_institution_logo,
    // so when several are absent only the first is reported.
    missingId: {
      id = R.id.bill_pay_header;
      SignInHeaderView billPayHeader = ViewBindings.findChildViewById(rootView, id);
      if (billPayHeader == null) {
        break missingId;
      }

      id = R.id.login_view;
      BodyFooterButtonView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.username_password_credentials;
      SignInVerificationUsernamePasswordCredentialsView usernamePasswordCredentials = ViewBindings.findChildViewById(rootView, id);
      if (usernamePasswordCredentials == null) {
        break missingId;
      }

      id = R.id.verification_body;
      CardView verificationBody = ViewBindings.findChildViewById(rootView, id);
      if (verificationBody == null) {
        break missingId;
      }

      id = R.id.verification_institution_logo;
      ImageView verificationInstitutionLogo = ViewBindings.findChildViewById(rootView, id);
      if (verificationInstitutionLogo == null) {
        break missingId;
      }

      return new ViewSignInVerificationCredentialsContentBinding(rootView, billPayHeader, loginView,
          usernamePasswordCredentials, verificationBody, verificationInstitutionLogo);
    }
    // getResourceName turns the numeric id into a readable name for the message, and it throws
    // Resources.NotFoundException instead if the id is not known to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
