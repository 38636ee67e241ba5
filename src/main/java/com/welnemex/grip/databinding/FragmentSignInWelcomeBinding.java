/*
 * Binds the fragment_sign_in_welcome layout's two required child views to final fields, with a
 * CardView as the root. Either inflate overload inflates the layout and passes the tree to bind.
 * bind looks up welcome_error and then welcome_icon_container, builds the object only when both
 * exist, and otherwise throws naming the first absent id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.grip.R;

public final class FragmentSignInWelcomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SignInErrorView welcomeError;

  @NonNull
  public final LinearLayoutCompat welcomeIconContainer;

  private FragmentSignInWelcomeBinding(@NonNull CardView rootView,
      @NonNull SignInErrorView welcomeError, @NonNull LinearLayoutCompat welcomeIconContainer) {
    this.rootView = rootView;
    this.welcomeError = welcomeError;
    this.welcomeIconContainer = welcomeIconContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the CardView root itself, which bind
    // needs; attaching is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.welcome_error;
      SignInErrorView welcomeError = ViewBindings.findChildViewById(rootView, id);
      if (welcomeError == null) {
        break missingId;
      }

      id = R.id.welcome_icon_container;
      LinearLayoutCompat welcomeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIconContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new FragmentSignInWelcomeBinding((CardView) rootView, welcomeError,
          welcomeIconContainer);
    }
    // Reached only by a break, with id naming the child that was not found; for example, id is
    // welcome_icon_container when the error view exists but the container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
