/*
 * Binds the high-risk password verification layout: a username text, the password field and its
 * TextInputLayout, and a submit footer button. inflate places the layout's views straight into a
 * required parent and binds that parent; bind checks the four IDs in a set order and throws on the
 * first absent one. The fields are public and final, set once when bind succeeds.
 */
package com.welnemex.android.highrisk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.highrisk.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * A {@link ViewBinding} for view_highrisk_password_verification.xml.
 */
public final class ViewHighriskPasswordVerificationBinding implements ViewBinding {
  private final View rootView;

  public final TextView loginForUsername;

  public final TextInputEditText password;

  public final TextInputLayout passwordLayout;

  public final BodyFooterButtonView submit;

  private ViewHighriskPasswordVerificationBinding(View rootView, TextView loginForUsername,
      TextInputEditText password, TextInputLayout passwordLayout, BodyFooterButtonView submit) {
    this.rootView = rootView;
    this.loginForUsername = loginForUsername;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.submit = submit;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewHighriskPasswordVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent must be non-null because the inflated views are added to it immediately and it is
    // what bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_highrisk_password_verification, parent);
    return bind(parent);
  }

  public static ViewHighriskPasswordVerificationBinding bind(View rootView) {
    int id;
    // Order matters only for error reporting: with both password and submit missing, the lookups
    // stop at password and the message names the R.id.password resource.
    missingId:
    {
      id = R.id.login_for_username;
      TextView loginForUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginForUsername == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      BodyFooterButtonView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ViewHighriskPasswordVerificationBinding(rootView, loginForUsername, password, passwordLayout, submit);
    }
    // getResourceName turns the numeric ID left in id into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
