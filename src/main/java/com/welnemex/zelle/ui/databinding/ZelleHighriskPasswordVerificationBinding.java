/*
 * Binds a password-verification layout whose views are inflated directly into a caller's parent.
 * inflate attaches the layout to that parent and binds against it, so the binding's root is the
 * parent. bind finds the password field, its TextInputLayout, the submit button and the username
 * text, and throws a NullPointerException naming the first missing id.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ZelleHighriskPasswordVerificationBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MainActionButton submit;

  @NonNull
  public final TextView username;

  private ZelleHighriskPasswordVerificationBinding(@NonNull View rootView,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull MainActionButton submit, @NonNull TextView username) {
    this.rootView = rootView;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.submit = submit;
    this.username = username;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the inflater call attaches the views to it, and it is the view
   * later searched.
   */
  @NonNull
  public static ZelleHighriskPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.zelle_highrisk_password_verification, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleHighriskPasswordVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, password first; id is set before each one so a break leaves the
    // missing id.
    missingId: {
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      MainActionButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains the four children is accepted as root.
      return new ZelleHighriskPasswordVerificationBinding(rootView, password, passwordLayout,
          submit, username);
    }
    // Builds the message from the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
