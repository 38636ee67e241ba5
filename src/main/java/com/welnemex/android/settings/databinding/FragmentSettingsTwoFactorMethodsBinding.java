/*
 * Finds the twenty-nine named child views of the two-factor methods layout, plus its root, and
 * keeps them as typed final fields. By name, most fields form five sets, each with a container,
 * title, description, image and setup button, beside two headers, a divider and a RecyclerView.
 * Both inflate methods build the tree from R.layout.fragment_settings_two_factor_methods and pass
 * its root to bind, which is the only caller of the private constructor. bind looks up each view
 * in a fixed order and builds the binding only if all are present; the first missing one ends the
 * search with a NullPointerException naming its ID.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

/**
 * No instance exists without a full set of views, because only bind calls the constructor and it
 * does so only after every lookup returns non-null.
 */
public final class FragmentSettingsTwoFactorMethodsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ScrollView, narrowing the View type that ViewBinding
   * declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so any view class with this ID is accepted and this one lookup cannot
   * fail with ClassCastException.
   */
  @NonNull
  public final View addAMethodDivider;

  @NonNull
  public final TextView addAMethodHeader;

  /**
   * Each of the five containers is a ConstraintLayout; a view of another class under the same ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerAddAuthenticator;

  @NonNull
  public final ConstraintLayout containerAddAuthy;

  @NonNull
  public final ConstraintLayout containerAddEmail;

  @NonNull
  public final ConstraintLayout containerAddSymantec;

  @NonNull
  public final ConstraintLayout containerAddVoiceText;

  @NonNull
  public final TextView descriptionAddAuthenticator;

  @NonNull
  public final TextView descriptionAddAuthy;

  @NonNull
  public final TextView descriptionAddEmail;

  @NonNull
  public final TextView descriptionAddSymantec;

  @NonNull
  public final TextView descriptionAddVoiceText;

  @NonNull
  public final ImageView imgAddAuthenticator;

  @NonNull
  public final ImageView imgAddAuthy;

  @NonNull
  public final ImageView imgAddEmail;

  @NonNull
  public final ImageView imgAddSymantec;

  @NonNull
  public final ImageView imgAddVoiceText;

  /**
   * bind attaches no adapter or layout manager to this list, and a RecyclerView shows no rows
   * until it has both.
   */
  @NonNull
  public final RecyclerView listVerifiedMethods;

  /**
   * The five setup fields are Buttons; bind only finds them and sets no click listeners.
   */
  @NonNull
  public final Button setupAuthenticator;

  @NonNull
  public final Button setupAuthy;

  @NonNull
  public final Button setupEmail;

  @NonNull
  public final Button setupSymantec;

  @NonNull
  public final Button setupVoiceText;

  @NonNull
  public final TextView titleAddAuthenticator;

  @NonNull
  public final TextView titleAddAuthy;

  @NonNull
  public final TextView titleAddEmail;

  @NonNull
  public final TextView titleAddSymantec;

  @NonNull
  public final TextView titleAddVoiceText;

  @NonNull
  public final TextView verifiedMethodsHeader;

  /**
   * Stores the views bind has already checked; it validates nothing, so the non-null rule for the
   * fields rests on bind.
   */
  private FragmentSettingsTwoFactorMethodsBinding(@NonNull ScrollView rootView,
      @NonNull View addAMethodDivider, @NonNull TextView addAMethodHeader,
      @NonNull ConstraintLayout containerAddAuthenticator,
      @NonNull ConstraintLayout containerAddAuthy,
      @NonNull ConstraintLayout containerAddEmail,
      @NonNull ConstraintLayout containerAddSymantec,
      @NonNull ConstraintLayout containerAddVoiceText,
      @NonNull TextView descriptionAddAuthenticator, @NonNull TextView descriptionAddAuthy,
      @NonNull TextView descriptionAddEmail, @NonNull TextView descriptionAddSymantec,
      @NonNull TextView descriptionAddVoiceText, @NonNull ImageView imgAddAuthenticator,
      @NonNull ImageView imgAddAuthy, @NonNull ImageView imgAddEmail,
      @NonNull ImageView imgAddSymantec, @NonNull ImageView imgAddVoiceText,
      @NonNull RecyclerView listVerifiedMethods, @NonNull Button setupAuthenticator,
      @NonNull Button setupAuthy, @NonNull Button setupEmail, @NonNull Button setupSymantec,
      @NonNull Button setupVoiceText, @NonNull TextView titleAddAuthenticator,
      @NonNull TextView titleAddAuthy, @NonNull TextView titleAddEmail,
      @NonNull TextView titleAddSymantec, @NonNull TextView titleAddVoiceText,
      @NonNull TextView verifiedMethodsHeader) {
    this.rootView = rootView;
    this.addAMethodDivider = addAMethodDivider;
    this.addAMethodHeader = addAMethodHeader;
    this.containerAddAuthenticator = containerAddAuthenticator;
    this.containerAddAuthy = containerAddAuthy;
    this.containerAddEmail = containerAddEmail;
    this.containerAddSymantec = containerAddSymantec;
    this.containerAddVoiceText = containerAddVoiceText;
    this.descriptionAddAuthenticator = descriptionAddAuthenticator;
    this.descriptionAddAuthy = descriptionAddAuthy;
    this.descriptionAddEmail = descriptionAddEmail;
    this.descriptionAddSymantec = descriptionAddSymantec;
    this.descriptionAddVoiceText = descriptionAddVoiceText;
    this.imgAddAuthenticator = imgAddAuthenticator;
    this.imgAddAuthy = imgAddAuthy;
    this.imgAddEmail = imgAddEmail;
    this.imgAddSymantec = imgAddSymantec;
    this.imgAddVoiceText = imgAddVoiceText;
    this.listVerifiedMethods = listVerifiedMethods;
    this.setupAuthenticator = setupAuthenticator;
    this.setupAuthy = setupAuthy;
    this.setupEmail = setupEmail;
    this.setupSymantec = setupSymantec;
    this.setupVoiceText = setupVoiceText;
    this.titleAddAuthenticator = titleAddAuthenticator;
    this.titleAddAuthy = titleAddAuthy;
    this.titleAddEmail = titleAddEmail;
    this.titleAddSymantec = titleAddSymantec;
    this.titleAddVoiceText = titleAddVoiceText;
    this.verifiedMethodsHeader = verifiedMethodsHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height from XML are not turned into
   * LayoutParams until the root is added to a container.
   */
  @NonNull
  public static FragmentSettingsTwoFactorMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root, and attachToParent decides whether the root is also
   * added to it; attachToParent may be true only with a non-null parent, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentSettingsTwoFactorMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind expects; true would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_settings_two_factor_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, since after all lookups succeed it is cast to
   * ScrollView and any other class throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingsTwoFactorMethodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failing ID; with
    // twenty-nine checks in field order, only the first missing view is ever reported.
    missingId: {
      id = R.id.add_a_method_divider;
      // findChildViewById searches the views below rootView and never matches rootView itself, so
      // no field here can be the root.
      View addAMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (addAMethodDivider == null) {
        break missingId;
      }

      id = R.id.add_a_method_header;
      TextView addAMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (addAMethodHeader == null) {
        break missingId;
      }

      id = R.id.container_add_authenticator;
      // The result is cast to the declared field type on assignment, so a wrong view class fails
      // here rather than at the missing-view exception.
      ConstraintLayout containerAddAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (containerAddAuthenticator == null) {
        break missingId;
      }

      id = R.id.container_add_authy;
      ConstraintLayout containerAddAuthy = ViewBindings.findChildViewById(rootView, id);
      if (containerAddAuthy == null) {
        break missingId;
      }

      id = R.id.container_add_email;
      ConstraintLayout containerAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerAddEmail == null) {
        break missingId;
      }

      id = R.id.container_add_symantec;
      ConstraintLayout containerAddSymantec = ViewBindings.findChildViewById(rootView, id);
      if (containerAddSymantec == null) {
        break missingId;
      }

      id = R.id.container_add_voice_text;
      ConstraintLayout containerAddVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (containerAddVoiceText == null) {
        break missingId;
      }

      id = R.id.description_add_authenticator;
      TextView descriptionAddAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddAuthenticator == null) {
        break missingId;
      }

      id = R.id.description_add_authy;
      TextView descriptionAddAuthy = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddAuthy == null) {
        break missingId;
      }

      id = R.id.description_add_email;
      TextView descriptionAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddEmail == null) {
        break missingId;
      }

      id = R.id.description_add_symantec;
      TextView descriptionAddSymantec = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddSymantec == null) {
        break missingId;
      }

      id = R.id.description_add_voice_text;
      TextView descriptionAddVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddVoiceText == null) {
        break missingId;
      }

      id = R.id.img_add_authenticator;
      ImageView imgAddAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (imgAddAuthenticator == null) {
        break missingId;
      }

      id = R.id.img_add_authy;
      ImageView imgAddAuthy = ViewBindings.findChildViewById(rootView, id);
      if (imgAddAuthy == null) {
        break missingId;
      }

      id = R.id.img_add_email;
      ImageView imgAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgAddEmail == null) {
        break missingId;
      }

      id = R.id.img_add_symantec;
      ImageView imgAddSymantec = ViewBindings.findChildViewById(rootView, id);
      if (imgAddSymantec == null) {
        break missingId;
      }

      id = R.id.img_add_voice_text;
      ImageView imgAddVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (imgAddVoiceText == null) {
        break missingId;
      }

      id = R.id.list_verified_methods;
      // Like the other views, the list is required; a layout without this ID makes bind throw even
      // though every other view is present.
      RecyclerView listVerifiedMethods = ViewBindings.findChildViewById(rootView, id);
      if (listVerifiedMethods == null) {
        break missingId;
      }

      id = R.id.setup_authenticator;
      Button setupAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (setupAuthenticator == null) {
        break missingId;
      }

      id = R.id.setup_authy;
      Button setupAuthy = ViewBindings.findChildViewById(rootView, id);
      if (setupAuthy == null) {
        break missingId;
      }

      id = R.id.setup_email;
      Button setupEmail = ViewBindings.findChildViewById(rootView, id);
      if (setupEmail == null) {
        break missingId;
      }

      id = R.id.setup_symantec;
      Button setupSymantec = ViewBindings.findChildViewById(rootView, id);
      if (setupSymantec == null) {
        break missingId;
      }

      id = R.id.setup_voice_text;
      Button setupVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (setupVoiceText == null) {
        break missingId;
      }

      id = R.id.title_add_authenticator;
      TextView titleAddAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (titleAddAuthenticator == null) {
        break missingId;
      }

      id = R.id.title_add_authy;
      TextView titleAddAuthy = ViewBindings.findChildViewById(rootView, id);
      if (titleAddAuthy == null) {
        break missingId;
      }

      id = R.id.title_add_email;
      TextView titleAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (titleAddEmail == null) {
        break missingId;
      }

      id = R.id.title_add_symantec;
      TextView titleAddSymantec = ViewBindings.findChildViewById(rootView, id);
      if (titleAddSymantec == null) {
        break missingId;
      }

      id = R.id.title_add_voice_text;
      TextView titleAddVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (titleAddVoiceText == null) {
        break missingId;
      }

      id = R.id.verified_methods_header;
      TextView verifiedMethodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (verifiedMethodsHeader == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root cast comes last, so missing
      // children are reported before a wrong root type.
      return new FragmentSettingsTwoFactorMethodsBinding((ScrollView) rootView, addAMethodDivider,
          addAMethodHeader, containerAddAuthenticator, containerAddAuthy, containerAddEmail,
          containerAddSymantec, containerAddVoiceText, descriptionAddAuthenticator,
          descriptionAddAuthy, descriptionAddEmail, descriptionAddSymantec, descriptionAddVoiceText,
          imgAddAuthenticator, imgAddAuthy, imgAddEmail, imgAddSymantec, imgAddVoiceText,
          listVerifiedMethods, setupAuthenticator, setupAuthy, setupEmail, setupSymantec,
          setupVoiceText, titleAddAuthenticator, titleAddAuthy, titleAddEmail, titleAddSymantec,
          titleAddVoiceText, verifiedMethodsHeader);
    }
    // Converts the int ID to its resource name for the message; if title_add_email were missing,
    // the text would end in :id/title_add_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
