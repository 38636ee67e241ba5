/*
 * Binds the user overview layout, whose top view is a ScrollView, into 30 typed public fields.
 * These include plain View dividers, LinearLayout containers, TextViews and custom widgets from
 * the shared common UI package. The inflate overloads inflate the layout and hand its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks up every ID
 * in a fixed order and calls the private constructor only after all lookups succeed, so a binding
 * never holds a null field. The first absent ID ends the lookups with a NullPointerException that
 * names it.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.android.organization.R;

public final class FragmentUserOverviewBinding implements ViewBinding {
  /**
   * Private top view, exposed through getRoot as a ScrollView. bind casts the root it is given to
   * this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout accountsButton;

  /**
   * Declared as plain View, so a view of any class carrying this ID satisfies the lookup. The same
   * holds for the other fields typed View.
   */
  @NonNull
  public final View accountsDivider;

  @NonNull
  public final TextView adminLevel;

  @NonNull
  public final View adminLevelStatusDivider;

  @NonNull
  public final TextView alias;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final View contactInfoDivider;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ThemableIconImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView organizationAddress;

  @NonNull
  public final TextView organizationAddressLabel;

  @NonNull
  public final TextView organizationEmail;

  @NonNull
  public final TextView organizationEmailLabel;

  @NonNull
  public final TextView organizationInfo;

  @NonNull
  public final LinearLayout organizationInfoContent;

  @NonNull
  public final View organizationInfoDivider;

  @NonNull
  public final LinearLayout organizationInfoError;

  @NonNull
  public final LinearLayout organizationInfoLoading;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView organizationPhone;

  @NonNull
  public final TextView organizationPhoneLabel;

  @NonNull
  public final LinearLayout permissionsButton;

  @NonNull
  public final View permissionsDivider;

  @NonNull
  public final ImageView profilePhoto;

  /**
   * bind resolves this ID only inside this binding's root, so this field refers to this layout's
   * own view even where other bindings in the package use the same retry ID.
   */
  @NonNull
  public final Button retry;

  @NonNull
  public final TextView status;

  @NonNull
  public final AccessibleTextView text;

  /**
   * Thirty-one positional parameters: the root plus one per field, many of them TextView. The
   * compiler cannot catch two TextViews swapped at the call in bind, so keep this order and bind's
   * argument list in step.
   */
  private FragmentUserOverviewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout accountsButton, @NonNull View accountsDivider,
      @NonNull TextView adminLevel, @NonNull View adminLevelStatusDivider, @NonNull TextView alias,
      @NonNull TextView contactInfo, @NonNull View contactInfoDivider, @NonNull TextView email,
      @NonNull TextView emailLabel, @NonNull ThemableIconImageView image, @NonNull TextView name,
      @NonNull TextView nameLabel, @NonNull TextView organizationAddress,
      @NonNull TextView organizationAddressLabel, @NonNull TextView organizationEmail,
      @NonNull TextView organizationEmailLabel, @NonNull TextView organizationInfo,
      @NonNull LinearLayout organizationInfoContent, @NonNull View organizationInfoDivider,
      @NonNull LinearLayout organizationInfoError, @NonNull LinearLayout organizationInfoLoading,
      @NonNull TextView organizationName, @NonNull TextView organizationPhone,
      @NonNull TextView organizationPhoneLabel, @NonNull LinearLayout permissionsButton,
      @NonNull View permissionsDivider, @NonNull ImageView profilePhoto, @NonNull Button retry,
      @NonNull TextView status, @NonNull AccessibleTextView text) {
    this.rootView = rootView;
    this.accountsButton = accountsButton;
    this.accountsDivider = accountsDivider;
    this.adminLevel = adminLevel;
    this.adminLevelStatusDivider = adminLevelStatusDivider;
    this.alias = alias;
    this.contactInfo = contactInfo;
    this.contactInfoDivider = contactInfoDivider;
    this.email = email;
    this.emailLabel = emailLabel;
    this.image = image;
    this.name = name;
    this.nameLabel = nameLabel;
    this.organizationAddress = organizationAddress;
    this.organizationAddressLabel = organizationAddressLabel;
    this.organizationEmail = organizationEmail;
    this.organizationEmailLabel = organizationEmailLabel;
    this.organizationInfo = organizationInfo;
    this.organizationInfoContent = organizationInfoContent;
    this.organizationInfoDivider = organizationInfoDivider;
    this.organizationInfoError = organizationInfoError;
    this.organizationInfoLoading = organizationInfoLoading;
    this.organizationName = organizationName;
    this.organizationPhone = organizationPhone;
    this.organizationPhoneLabel = organizationPhoneLabel;
    this.permissionsButton = permissionsButton;
    this.permissionsDivider = permissionsDivider;
    this.profilePhoto = profilePhoto;
    this.retry = retry;
    this.status = status;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflating with attachment would
    // return the parent. The manual addView below keeps root as the inflated ScrollView that
    // bind's cast requires.
    View root = inflater.inflate(R.layout.fragment_user_overview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. Otherwise addView throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOverviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID leaves the block
    // and is reported below.
    int id;
    missingId: {
      id = R.id.accounts_button;
      // The cast to LinearLayout happens at this assignment, because findChildViewById is generic.
      // A view of another class under this ID throws ClassCastException rather than being reported
      // as missing.
      LinearLayout accountsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountsButton == null) {
        break missingId;
      }

      id = R.id.accounts_divider;
      // Lookups run from accounts_button to text in this fixed order, which decides the report
      // when several IDs are absent. Without both email and status, the message names email,
      // because email is checked first.
      View accountsDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountsDivider == null) {
        break missingId;
      }

      id = R.id.admin_level;
      TextView adminLevel = ViewBindings.findChildViewById(rootView, id);
      if (adminLevel == null) {
        break missingId;
      }

      id = R.id.admin_level_status_divider;
      View adminLevelStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (adminLevelStatusDivider == null) {
        break missingId;
      }

      id = R.id.alias;
      TextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.contact_info;
      TextView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.contact_info_divider;
      View contactInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoDivider == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.image;
      // The field types of image and text come from the common UI widget package, so the views
      // under these IDs must be instances of those classes.
      ThemableIconImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.organization_address;
      TextView organizationAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationAddress == null) {
        break missingId;
      }

      id = R.id.organization_address_label;
      TextView organizationAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (organizationAddressLabel == null) {
        break missingId;
      }

      id = R.id.organization_email;
      TextView organizationEmail = ViewBindings.findChildViewById(rootView, id);
      if (organizationEmail == null) {
        break missingId;
      }

      id = R.id.organization_email_label;
      TextView organizationEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (organizationEmailLabel == null) {
        break missingId;
      }

      id = R.id.organization_info;
      TextView organizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfo == null) {
        break missingId;
      }

      id = R.id.organization_info_content;
      LinearLayout organizationInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoContent == null) {
        break missingId;
      }

      id = R.id.organization_info_divider;
      View organizationInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoDivider == null) {
        break missingId;
      }

      id = R.id.organization_info_error;
      LinearLayout organizationInfoError = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoError == null) {
        break missingId;
      }

      id = R.id.organization_info_loading;
      LinearLayout organizationInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoLoading == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.organization_phone;
      TextView organizationPhone = ViewBindings.findChildViewById(rootView, id);
      if (organizationPhone == null) {
        break missingId;
      }

      id = R.id.organization_phone_label;
      TextView organizationPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (organizationPhoneLabel == null) {
        break missingId;
      }

      id = R.id.permissions_button;
      LinearLayout permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.permissions_divider;
      View permissionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (permissionsDivider == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The search covers only rootView and its descendants, so a retry view elsewhere in the
      // window is never picked up here.
      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      AccessibleTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView. A different root passed to
      // bind throws ClassCastException here, even though every child lookup succeeded.
      return new FragmentUserOverviewBinding((ScrollView) rootView, accountsButton, accountsDivider,
          adminLevel, adminLevelStatusDivider, alias, contactInfo, contactInfoDivider, email,
          emailLabel, image, name, nameLabel, organizationAddress, organizationAddressLabel,
          organizationEmail, organizationEmailLabel, organizationInfo, organizationInfoContent,
          organizationInfoDivider, organizationInfoError, organizationInfoLoading,
          organizationName, organizationPhone, organizationPhoneLabel, permissionsButton,
          permissionsDivider, profilePhoto, retry, status, text);
    }
    // Reached only through break missingId, with id left at the lookup that failed.
    // getResourceName maps it to the package:type/entry name, so a missing profile_photo gives a
    // message ending in id/profile_photo.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails when bind or inflate is called, not later through a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
