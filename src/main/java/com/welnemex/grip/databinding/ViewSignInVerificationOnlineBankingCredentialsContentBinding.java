/*
 * Binds the online banking credentials content to its username and password edit texts and to two
 * text input layouts. inflate attaches the content to a required parent and bind resolves the four
 * children under it, so getRoot is that parent. Each input layout and each edit text is bound as a
 * separate field, and bind fails on the first of password, password_input_layout, username and
 * username_input_layout that it cannot find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ViewSignInVerificationOnlineBankingCredentialsContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  private ViewSignInVerificationOnlineBankingCredentialsContentBinding(@NonNull View rootView,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputEditText username, @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.password = password;
    this.passwordInputLayout = passwordInputLayout;
    this.username = username;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInVerificationOnlineBankingCredentialsContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sign_in_verification_online_banking_credentials_content, parent);
    // With a non-null parent the two-argument inflate returns that same parent, so binding parent
    // directly gives the root the inflater produced.
    return bind(parent);
  }

  @NonNull
  public static ViewSignInVerificationOnlineBankingCredentialsContentBinding bind(
      @NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the absent
    // view; the constructor is reached only when all four lookups found a view.
    missingId: {
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      return new ViewSignInVerificationOnlineBankingCredentialsContentBinding(rootView, password,
          passwordInputLayout, username, usernameInputLayout);
    }
    // A NullPointerException is thrown, carrying a message such as Missing required view with ID:
    // followed by the package:id/username form of the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
