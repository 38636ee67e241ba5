/*
 * Binds the sign-in verification layout by adding it directly into a caller-supplied parent and
 * binding against that parent. bind finds the three sign-in verification views and the ViewFlipper
 * among the descendants of the given view and keeps them in public final fields. It throws a
 * NullPointerException naming the first absent ID. Because rootView is the parent passed to
 * inflate, getRoot returns that container, not a view created by the layout.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.signin.SignInVerificationCredentialsView;
import com.welnemex.grip.widget.signin.SignInVerificationOptionsView;
import com.welnemex.grip.widget.signin.SignInVerificationQuestionsView;

import java.util.Objects;

public final class ViewAddAccountVerificationRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SignInVerificationCredentialsView signInCredentials;

  @NonNull
  public final SignInVerificationOptionsView signInOptions;

  @NonNull
  public final SignInVerificationQuestionsView signInQuestions;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ViewAddAccountVerificationRootBinding(@NonNull View rootView,
      @NonNull SignInVerificationCredentialsView signInCredentials,
      @NonNull SignInVerificationOptionsView signInOptions,
      @NonNull SignInVerificationQuestionsView signInQuestions,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.signInCredentials = signInCredentials;
    this.signInOptions = signInOptions;
    this.signInQuestions = signInQuestions;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAccountVerificationRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null since the layout's views are attached to it and bind searches it.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root and no attach flag attaches the result to parent; the
    // returned view is dropped because bind works on parent.
    inflater.inflate(R.layout.view_add_account_verification_root, parent);
    return ViewAddAccountVerificationRootBinding.bind(parent);
  }

  @NonNull
  public static ViewAddAccountVerificationRootBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the failed
    // lookup. With sign_in_questions missing, sign_in_credentials and sign_in_options have already
    // been found and view_flipper is never checked.
    missingId: {
      id = R.id.sign_in_credentials;
      SignInVerificationCredentialsView signInCredentials = ViewBindings.findChildViewById(rootView, id);
      if (signInCredentials == null) {
        break missingId;
      }

      id = R.id.sign_in_options;
      SignInVerificationOptionsView signInOptions = ViewBindings.findChildViewById(rootView, id);
      if (signInOptions == null) {
        break missingId;
      }

      id = R.id.sign_in_questions;
      SignInVerificationQuestionsView signInQuestions = ViewBindings.findChildViewById(rootView, id);
      if (signInQuestions == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ViewAddAccountVerificationRootBinding(rootView, signInCredentials, signInOptions,
          signInQuestions, viewFlipper);
    }
    // The resource name replaces the integer ID in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
