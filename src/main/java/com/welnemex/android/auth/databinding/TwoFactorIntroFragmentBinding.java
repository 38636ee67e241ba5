/*
 * Holds typed references to the views of the two_factor_intro_fragment layout under a ScrollView
 * root. These are a get-started button, an error banner, and two ConstraintLayout containers with
 * matching title, description and image views for the keep-out and security parts. Each inflate
 * overload passes the new view to bind. bind resolves all ten children by id in alphabetical field
 * order and throws naming the first absent one, so no binding is built with a gap.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;

public final class TwoFactorIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BodyFooterButtonView buttonGetStarted;

  /**
   * Both containers are found by their own ids like the leaf views, so either one missing fails
   * bind.
   */
  @NonNull
  public final ConstraintLayout containerKeepOut;

  @NonNull
  public final ConstraintLayout containerSecurityLayer;

  @NonNull
  public final TextView descriptionKeepOut;

  @NonNull
  public final TextView descriptionSecurity;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final ImageView imgKeepOut;

  @NonNull
  public final ImageView imgSecurity;

  @NonNull
  public final TextView titleKeepOut;

  @NonNull
  public final TextView titleSecurity;

  /**
   * Private, and bind is the only caller, so each field is set only after its view was found.
   */
  private TwoFactorIntroFragmentBinding(@NonNull ScrollView rootView,
      @NonNull BodyFooterButtonView buttonGetStarted, @NonNull ConstraintLayout containerKeepOut,
      @NonNull ConstraintLayout containerSecurityLayer, @NonNull TextView descriptionKeepOut,
      @NonNull TextView descriptionSecurity, @NonNull SignInErrorView errorBanner,
      @NonNull ImageView imgKeepOut, @NonNull ImageView imgSecurity, @NonNull TextView titleKeepOut,
      @NonNull TextView titleSecurity) {
    this.rootView = rootView;
    this.buttonGetStarted = buttonGetStarted;
    this.containerKeepOut = containerKeepOut;
    this.containerSecurityLayer = containerSecurityLayer;
    this.descriptionKeepOut = descriptionKeepOut;
    this.descriptionSecurity = descriptionSecurity;
    this.errorBanner = errorBanner;
    this.imgKeepOut = imgKeepOut;
    this.imgSecurity = imgSecurity;
    this.titleKeepOut = titleKeepOut;
    this.titleSecurity = titleSecurity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params written on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching is done by addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.two_factor_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorIntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break carries the missing id out of the block.
    // For example, if img_keep_out and title_security are both absent, the first six checks pass,
    // id is R.id.img_keep_out, and title_security is never reached.
    missingId: {
      id = R.id.button_get_started;
      // findChildViewById searches the subtree under the root, so a view nested in one of the
      // containers is still found from the root without going through the container.
      BodyFooterButtonView buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.container_keep_out;
      ConstraintLayout containerKeepOut = ViewBindings.findChildViewById(rootView, id);
      if (containerKeepOut == null) {
        break missingId;
      }

      id = R.id.container_security_layer;
      ConstraintLayout containerSecurityLayer = ViewBindings.findChildViewById(rootView, id);
      if (containerSecurityLayer == null) {
        break missingId;
      }

      id = R.id.description_keep_out;
      TextView descriptionKeepOut = ViewBindings.findChildViewById(rootView, id);
      if (descriptionKeepOut == null) {
        break missingId;
      }

      id = R.id.description_security;
      TextView descriptionSecurity = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSecurity == null) {
        break missingId;
      }

      id = R.id.error_banner;
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.img_keep_out;
      ImageView imgKeepOut = ViewBindings.findChildViewById(rootView, id);
      if (imgKeepOut == null) {
        break missingId;
      }

      id = R.id.img_security;
      ImageView imgSecurity = ViewBindings.findChildViewById(rootView, id);
      if (imgSecurity == null) {
        break missingId;
      }

      id = R.id.title_keep_out;
      TextView titleKeepOut = ViewBindings.findChildViewById(rootView, id);
      if (titleKeepOut == null) {
        break missingId;
      }

      id = R.id.title_security;
      TextView titleSecurity = ViewBindings.findChildViewById(rootView, id);
      if (titleSecurity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, and runs only after
      // all ten lookups succeed.
      return new TwoFactorIntroFragmentBinding((ScrollView) rootView, buttonGetStarted,
          containerKeepOut, containerSecurityLayer, descriptionKeepOut, descriptionSecurity,
          errorBanner, imgKeepOut, imgSecurity, titleKeepOut, titleSecurity);
    }
    // The resource name is in package:type/entry form, so the message gives a readable id instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
