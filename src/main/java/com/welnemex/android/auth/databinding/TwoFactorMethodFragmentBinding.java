/*
 * Binds a layout whose root is a ScrollView to typed references for its 22 required child views: a
 * progress bar, an error banner, and five groups of a ConstraintLayout container, an ImageView, a
 * title TextView and a description TextView, matched by name. Callers get an instance from one of
 * the two inflate overloads, which build the view tree and pass its root to bind, or from bind
 * directly when the tree already exists. bind finds every child by ID before the private
 * constructor runs, so each child reference an instance stores is non-null. All fields are final,
 * so they stay fixed for the life of the binding.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.signin.view.SignInErrorView;

/**
 * Callers read the public child fields directly; the ViewBinding interface only requires getRoot.
 */
public final class TwoFactorMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar authenticatorLoading;

  /**
   * The five containers below pair by name with the img, title and description fields further
   * down; nothing in this class links them beyond the shared name stem.
   */
  @NonNull
  public final ConstraintLayout containerAuthenticator;

  @NonNull
  public final ConstraintLayout containerAuthy;

  @NonNull
  public final ConstraintLayout containerEmail;

  @NonNull
  public final ConstraintLayout containerSymantecVip;

  @NonNull
  public final ConstraintLayout containerVoiceText;

  @NonNull
  public final TextView descriptionAuthenticator;

  @NonNull
  public final TextView descriptionAuthy;

  @NonNull
  public final TextView descriptionEmail;

  @NonNull
  public final TextView descriptionSymantec;

  @NonNull
  public final TextView descriptionVoiceText;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final ImageView imgAuthenticator;

  @NonNull
  public final ImageView imgAuthy;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgSymantec;

  @NonNull
  public final ImageView imgVoiceText;

  @NonNull
  public final TextView titleAuthenticator;

  @NonNull
  public final TextView titleAuthy;

  @NonNull
  public final TextView titleEmail;

  @NonNull
  public final TextView titleSymantec;

  @NonNull
  public final TextView titleVoiceText;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after all 22 lookups
   * succeed; it stores the arguments as given, without checks.
   */
  private TwoFactorMethodFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar authenticatorLoading, @NonNull ConstraintLayout containerAuthenticator,
      @NonNull ConstraintLayout containerAuthy, @NonNull ConstraintLayout containerEmail,
      @NonNull ConstraintLayout containerSymantecVip, @NonNull ConstraintLayout containerVoiceText,
      @NonNull TextView descriptionAuthenticator, @NonNull TextView descriptionAuthy,
      @NonNull TextView descriptionEmail, @NonNull TextView descriptionSymantec,
      @NonNull TextView descriptionVoiceText, @NonNull SignInErrorView errorBanner,
      @NonNull ImageView imgAuthenticator, @NonNull ImageView imgAuthy,
      @NonNull ImageView imgEmail, @NonNull ImageView imgSymantec,
      @NonNull ImageView imgVoiceText, @NonNull TextView titleAuthenticator,
      @NonNull TextView titleAuthy, @NonNull TextView titleEmail,
      @NonNull TextView titleSymantec, @NonNull TextView titleVoiceText) {
    this.rootView = rootView;
    this.authenticatorLoading = authenticatorLoading;
    this.containerAuthenticator = containerAuthenticator;
    this.containerAuthy = containerAuthy;
    this.containerEmail = containerEmail;
    this.containerSymantecVip = containerSymantecVip;
    this.containerVoiceText = containerVoiceText;
    this.descriptionAuthenticator = descriptionAuthenticator;
    this.descriptionAuthy = descriptionAuthy;
    this.descriptionEmail = descriptionEmail;
    this.descriptionSymantec = descriptionSymantec;
    this.descriptionVoiceText = descriptionVoiceText;
    this.errorBanner = errorBanner;
    this.imgAuthenticator = imgAuthenticator;
    this.imgAuthy = imgAuthy;
    this.imgEmail = imgEmail;
    this.imgSymantec = imgSymantec;
    this.imgVoiceText = imgVoiceText;
    this.titleAuthenticator = titleAuthenticator;
    this.titleAuthy = titleAuthy;
    this.titleEmail = titleEmail;
    this.titleSymantec = titleSymantec;
    this.titleVoiceText = titleVoiceText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root held since bind, the same ScrollView instance that was inflated or passed
    // in.
    return rootView;
  }

  @NonNull
  public static TwoFactorMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.two_factor_method_fragment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static TwoFactorMethodFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id is set before each lookup, so at any break it holds the ID of the view not found; for
    // example, if error_banner is absent, lookups one through eleven pass, the twelfth breaks, and
    // the message ends with a resource name such as package:id/error_banner.
    missingId: {
      // Lookups follow field order, so when several views are absent only the first in this order
      // is reported.
      id = R.id.authenticator_loading;
      ProgressBar authenticatorLoading = ViewBindings.findChildViewById(rootView, id);
      if (authenticatorLoading == null) {
        break missingId;
      }

      id = R.id.container_authenticator;
      ConstraintLayout containerAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (containerAuthenticator == null) {
        break missingId;
      }

      id = R.id.container_authy;
      ConstraintLayout containerAuthy = ViewBindings.findChildViewById(rootView, id);
      if (containerAuthy == null) {
        break missingId;
      }

      id = R.id.container_email;
      ConstraintLayout containerEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerEmail == null) {
        break missingId;
      }

      id = R.id.container_symantec_vip;
      ConstraintLayout containerSymantecVip = ViewBindings.findChildViewById(rootView, id);
      if (containerSymantecVip == null) {
        break missingId;
      }

      id = R.id.container_voice_text;
      ConstraintLayout containerVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (containerVoiceText == null) {
        break missingId;
      }

      id = R.id.description_authenticator;
      TextView descriptionAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAuthenticator == null) {
        break missingId;
      }

      id = R.id.description_authy;
      TextView descriptionAuthy = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAuthy == null) {
        break missingId;
      }

      id = R.id.description_email;
      TextView descriptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEmail == null) {
        break missingId;
      }

      id = R.id.description_symantec;
      TextView descriptionSymantec = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSymantec == null) {
        break missingId;
      }

      id = R.id.description_voice_text;
      TextView descriptionVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionVoiceText == null) {
        break missingId;
      }

      id = R.id.error_banner;
      // The target type comes from the declared variable, so if this ID belongs to a view of
      // another class the assignment throws ClassCastException rather than breaking out.
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.img_authenticator;
      ImageView imgAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthenticator == null) {
        break missingId;
      }

      id = R.id.img_authy;
      ImageView imgAuthy = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthy == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_symantec;
      ImageView imgSymantec = ViewBindings.findChildViewById(rootView, id);
      if (imgSymantec == null) {
        break missingId;
      }

      id = R.id.img_voice_text;
      ImageView imgVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceText == null) {
        break missingId;
      }

      id = R.id.title_authenticator;
      TextView titleAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (titleAuthenticator == null) {
        break missingId;
      }

      id = R.id.title_authy;
      TextView titleAuthy = ViewBindings.findChildViewById(rootView, id);
      if (titleAuthy == null) {
        break missingId;
      }

      id = R.id.title_email;
      TextView titleEmail = ViewBindings.findChildViewById(rootView, id);
      if (titleEmail == null) {
        break missingId;
      }

      id = R.id.title_symantec;
      TextView titleSymantec = ViewBindings.findChildViewById(rootView, id);
      if (titleSymantec == null) {
        break missingId;
      }

      id = R.id.title_voice_text;
      TextView titleVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (titleVoiceText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not a ScrollView.
      return new TwoFactorMethodFragmentBinding((ScrollView) rootView, authenticatorLoading,
          containerAuthenticator, containerAuthy, containerEmail, containerSymantecVip,
          containerVoiceText, descriptionAuthenticator, descriptionAuthy, descriptionEmail,
          descriptionSymantec, descriptionVoiceText, errorBanner, imgAuthenticator, imgAuthy,
          imgEmail, imgSymantec, imgVoiceText, titleAuthenticator, titleAuthy, titleEmail,
          titleSymantec, titleVoiceText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
