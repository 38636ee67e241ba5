/*
 * Binds the sign-in verification questions content, which is attached to a caller-supplied parent,
 * and exposes one security questions view. inflate adds the content to the parent and then binds
 * that parent, so getRoot returns the same parent object the caller passed in.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.login.question.SignInQuestionsView;

import java.util.Objects;

public final class ViewSignInVerificationQuestionsContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SignInQuestionsView securityQuestions;

  private ViewSignInVerificationQuestionsContentBinding(@NonNull View rootView,
      @NonNull SignInQuestionsView securityQuestions) {
    this.rootView = rootView;
    this.securityQuestions = securityQuestions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInVerificationQuestionsContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sign_in_verification_questions_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignInVerificationQuestionsContentBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child the block has a single way out to the error path: if
    // security_questions is missing, control goes straight to the exception.
    missingId: {
      id = R.id.security_questions;
      SignInQuestionsView securityQuestions = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestions == null) {
        break missingId;
      }

      return new ViewSignInVerificationQuestionsContentBinding(rootView, securityQuestions);
    }
    // getResourceName needs rootView's resources to resolve the id; the message then carries the
    // readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
