/*
 * Binds the bill-pay credentials layout, rooted in a ScrollView, to typed fields for its header,
 * error view, username and password inputs with their layouts, and its skip and submit buttons.
 * The inflate overloads create the layout detached and route it through bind. bind looks up eight
 * ids one after another and stops at the first absent one, throwing with that id's resource name.
 * Only when every lookup succeeds does the private constructor store the views, so no field of a
 * returned binding is null.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBillPayCredentialsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SignInErrorView errorView;

  @NonNull
  public final SignInHeaderView headerView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final BodyFooterButtonView submitButton;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  private FragmentBillPayCredentialsBinding(@NonNull ScrollView rootView,
      @NonNull SignInErrorView errorView, @NonNull SignInHeaderView headerView,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordInputLayout,
      @NonNull Button skipButton, @NonNull BodyFooterButtonView submitButton,
      @NonNull TextInputEditText username, @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headerView = headerView;
    this.password = password;
    this.passwordInputLayout = passwordInputLayout;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
    this.username = username;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPayCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPayCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned View is always this layout's ScrollView root.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_bill_pay_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order of the fields: error_view, header_view, password,
   * password_input_layout, skip_button, submit_button, username, username_input_layout. A layout
   * missing both username and password reports password, the earlier lookup.
   */
  @NonNull
  public static FragmentBillPayCredentialsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error_view;
      SignInErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header_view;
      SignInHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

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

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      BodyFooterButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      // The root must be a ScrollView for this cast to succeed; every child reference has already
      // been checked for null.
      return new FragmentBillPayCredentialsBinding((ScrollView) rootView, errorView, headerView,
          password, passwordInputLayout, skipButton, submitButton, username, usernameInputLayout);
    }
    // Converts the numeric id back to its resource name so the exception says which view is
    // absent, not just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
