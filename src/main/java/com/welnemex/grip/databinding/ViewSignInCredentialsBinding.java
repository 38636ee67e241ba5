/*
 * Binds the sign-in credentials layout, whose root must be a ScrollView holding one required
 * SignInCredentialsView child. The inflate overloads create that tree and hand the root to bind.
 * bind finds the child by id or throws a NullPointerException naming it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.login.SignInCredentialsView;

public final class ViewSignInCredentialsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SignInCredentialsView signInCredentials;

  private ViewSignInCredentialsBinding(@NonNull ScrollView rootView,
      @NonNull SignInCredentialsView signInCredentials) {
    this.rootView = rootView;
    this.signInCredentials = signInCredentials;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must add the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sign_in_credentials, parent, false);
    if (attachToParent) {
      // Adding after inflating with attach false places the view in the parent while keeping the
      // returned view the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInCredentialsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sign_in_credentials;
      SignInCredentialsView signInCredentials = ViewBindings.findChildViewById(rootView, id);
      if (signInCredentials == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here.
      return new ViewSignInCredentialsBinding((ScrollView) rootView, signInCredentials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
