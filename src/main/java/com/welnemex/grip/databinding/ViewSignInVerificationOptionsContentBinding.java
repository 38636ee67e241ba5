/*
 * Binds the sign-in verification options content, attaching it to a required parent and exposing
 * its single options view. bind looks up options_body under the root it is given and throws a
 * NullPointerException naming that id when it is absent, so optionsBody is never null once the
 * binding is constructed.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.login.option.SignInOptionsView;

import java.util.Objects;

public final class ViewSignInVerificationOptionsContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SignInOptionsView optionsBody;

  private ViewSignInVerificationOptionsContentBinding(@NonNull View rootView,
      @NonNull SignInOptionsView optionsBody) {
    this.rootView = rootView;
    this.optionsBody = optionsBody;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInVerificationOptionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflate or bind can touch it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sign_in_verification_options_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignInVerificationOptionsContentBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so its value survives break missingId and can be named in
    // the exception below.
    int id;
    missingId: {
      id = R.id.options_body;
      SignInOptionsView optionsBody = ViewBindings.findChildViewById(rootView, id);
      if (optionsBody == null) {
        break missingId;
      }

      return new ViewSignInVerificationOptionsContentBinding(rootView, optionsBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
