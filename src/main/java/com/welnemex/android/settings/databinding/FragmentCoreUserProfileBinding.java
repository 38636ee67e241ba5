/*
 * Gives a fragment typed access to the views of the fragment_core_user_profile layout, covering
 * views named for the user's name, email, address and photo, an organization details block and a
 * phone list, with their loading, error and retry widgets. Callers get an instance from an inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on a root
 * they inflated themselves. bind looks up each id under that root in a fixed order, stops at the
 * first one it cannot find and throws naming that id. Otherwise it hands every view to the private
 * constructor, and the instance never changes afterwards.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.settings.R;

/**
 * ViewBinding requires only getRoot; the public fields are this class's own addition and let
 * callers reach each view without calling findViewById.
 */
public final class FragmentCoreUserProfileBinding implements ViewBinding {
  /**
   * None of the public fields has a nullness annotation, yet bind checks every lookup before
   * calling the constructor, so in any instance each field holds a non-null view found under
   * rootView.
   */
  public final TextView address;

  public final LinearLayout addressContainer;

  public final TextView addressSectionHeader;

  public final TextView contactInfoSectionHeader;

  public final View dividerAfterEmail;

  public final Button editAddress;

  public final Button editEmail;

  public final Button editPreferredNameButton;

  public final TextView email;

  public final TextView emailLabel;

  public final TextView fullName;

  public final TextView helpText;

  public final LinearLayout helpTextFooter;

  /**
   * loadingView uses the app's ProgressView. organizationProgress and phoneProgress use the app's
   * own ProgressBar class from the common widget package, not android.widget.ProgressBar. A
   * field's type here must match the view's class in the layout, or the assignment in bind fails
   * with a ClassCastException.
   */
  public final ProgressView loadingView;

  public final TextView nameLabel;

  public final TextView organizationAddress;

  public final TextView organizationAddressLabel;

  /**
   * The three organization state groups and the two phone state groups are ConstraintLayout Group
   * helpers. A Group's visibility is applied to every view it references, so setting one Group's
   * visibility changes several widgets at once.
   */
  public final Group organizationContentStateGroup;

  public final TextView organizationDetails;

  public final ConstraintLayout organizationDetailsContainer;

  public final View organizationDetailsDivider;

  public final Button organizationDetailsRetry;

  public final TextView organizationEmail;

  public final TextView organizationEmailLabel;

  public final TextView organizationErrorMessage;

  public final Group organizationErrorStateGroup;

  public final Group organizationLoadingStateGroup;

  public final TextView organizationName;

  public final TextView organizationPhone;

  public final TextView organizationPhoneLabel;

  public final ProgressBar organizationProgress;

  public final TextView organizationProgressText;

  public final ConstraintLayout phoneContainer;

  public final TextView phoneErrorMessage;

  public final Group phoneErrorStateGroup;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it, so it shows no
   * items until the caller supplies them.
   */
  public final RecyclerView phoneList;

  public final Group phoneLoadingStateGroup;

  public final ProgressBar phoneProgress;

  public final TextView phoneProgressText;

  public final Button phoneRetry;

  public final ImageView profilePhoto;

  public final FrameLayout profilePhotoContainer;

  /**
   * profileView, profileViewContent and profileViewRoot are children found under rootView, not
   * rootView itself; the layout's outermost view is reachable only through getRoot.
   */
  public final LinearLayout profileView;

  public final NestedScrollView profileViewContent;

  public final LinearLayout profileViewRoot;

  /**
   * The view passed to bind, cast to FrameLayout; it is private and read only through getRoot.
   */
  private final FrameLayout rootView;

  /**
   * Private, so bind is the only way to build an instance. The parameters are positional and many
   * share the TextView type, so reordering them here without changing the call in bind would still
   * compile but wire views to the wrong fields.
   */
  private FragmentCoreUserProfileBinding(FrameLayout rootView, TextView address,
      LinearLayout addressContainer, TextView addressSectionHeader, TextView contactInfoSectionHeader,
      View dividerAfterEmail, Button editAddress, Button editEmail, Button editPreferredNameButton,
      TextView email, TextView emailLabel, TextView fullName, TextView helpText,
      LinearLayout helpTextFooter, ProgressView loadingView, TextView nameLabel,
      TextView organizationAddress, TextView organizationAddressLabel,
      Group organizationContentStateGroup, TextView organizationDetails,
      ConstraintLayout organizationDetailsContainer, View organizationDetailsDivider,
      Button organizationDetailsRetry, TextView organizationEmail, TextView organizationEmailLabel,
      TextView organizationErrorMessage, Group organizationErrorStateGroup,
      Group organizationLoadingStateGroup, TextView organizationName, TextView organizationPhone,
      TextView organizationPhoneLabel, ProgressBar organizationProgress,
      TextView organizationProgressText, ConstraintLayout phoneContainer, TextView phoneErrorMessage,
      Group phoneErrorStateGroup, RecyclerView phoneList, Group phoneLoadingStateGroup,
      ProgressBar phoneProgress, TextView phoneProgressText, Button phoneRetry, ImageView profilePhoto,
      FrameLayout profilePhotoContainer, LinearLayout profileView, NestedScrollView profileViewContent,
      LinearLayout profileViewRoot) {
    this.rootView = rootView;
    this.address = address;
    this.addressContainer = addressContainer;
    this.addressSectionHeader = addressSectionHeader;
    this.contactInfoSectionHeader = contactInfoSectionHeader;
    this.dividerAfterEmail = dividerAfterEmail;
    this.editAddress = editAddress;
    this.editEmail = editEmail;
    this.editPreferredNameButton = editPreferredNameButton;
    this.email = email;
    this.emailLabel = emailLabel;
    this.fullName = fullName;
    this.helpText = helpText;
    this.helpTextFooter = helpTextFooter;
    this.loadingView = loadingView;
    this.nameLabel = nameLabel;
    this.organizationAddress = organizationAddress;
    this.organizationAddressLabel = organizationAddressLabel;
    this.organizationContentStateGroup = organizationContentStateGroup;
    this.organizationDetails = organizationDetails;
    this.organizationDetailsContainer = organizationDetailsContainer;
    this.organizationDetailsDivider = organizationDetailsDivider;
    this.organizationDetailsRetry = organizationDetailsRetry;
    this.organizationEmail = organizationEmail;
    this.organizationEmailLabel = organizationEmailLabel;
    this.organizationErrorMessage = organizationErrorMessage;
    this.organizationErrorStateGroup = organizationErrorStateGroup;
    this.organizationLoadingStateGroup = organizationLoadingStateGroup;
    this.organizationName = organizationName;
    this.organizationPhone = organizationPhone;
    this.organizationPhoneLabel = organizationPhoneLabel;
    this.organizationProgress = organizationProgress;
    this.organizationProgressText = organizationProgressText;
    this.phoneContainer = phoneContainer;
    this.phoneErrorMessage = phoneErrorMessage;
    this.phoneErrorStateGroup = phoneErrorStateGroup;
    this.phoneList = phoneList;
    this.phoneLoadingStateGroup = phoneLoadingStateGroup;
    this.phoneProgress = phoneProgress;
    this.phoneProgressText = phoneProgressText;
    this.phoneRetry = phoneRetry;
    this.profilePhoto = profilePhoto;
    this.profilePhotoContainer = profilePhotoContainer;
    this.profileView = profileView;
    this.profileViewContent = profileViewContent;
    this.profileViewRoot = profileViewRoot;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater ignores the
   * root's layout_* attributes, so the result gets layout params only when it is later added to a
   * container.
   */
  @NonNull
  public static FragmentCoreUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the root is added to it
   * directly after inflation.
   */
  @NonNull
  public static FragmentCoreUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent is still passed so that the root's layout_* attributes become LayoutParams of
    // the parent's type.
    View root = inflater.inflate(R.layout.fragment_core_user_profile, parent, false);
    if (attachToParent) {
      // Attaching before bind does not change the lookups, since bind searches only under root,
      // not under parent.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from fragment_core_user_profile by any means. The root must be a
   * FrameLayout and must contain every looked-up id, or this method throws.
   */
  @NonNull
  public static FragmentCoreUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId leaves this labeled block and falls through to the throw below, skipping the
    // constructor call. At that point id still holds the id whose lookup just failed, which is how
    // the message names the right view.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when no view with this id exists under rootView. Its
      // generic result is cast to the local's declared type, so a view of another class throws
      // ClassCastException here instead of taking the null path.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. For example, if the layout has an
      // address view but no address_container, address is found, id becomes R.id.address_container
      // and the lookup returns null. The exception then names address_container, even if later ids
      // are missing too.
      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_section_header;
      TextView addressSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressSectionHeader == null) {
        break missingId;
      }

      id = R.id.contact_info_section_header;
      TextView contactInfoSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoSectionHeader == null) {
        break missingId;
      }

      id = R.id.divider_after_email;
      View dividerAfterEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterEmail == null) {
        break missingId;
      }

      id = R.id.edit_address;
      Button editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_email;
      Button editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_preferred_name_button;
      Button editPreferredNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editPreferredNameButton == null) {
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

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.help_text_footer;
      LinearLayout helpTextFooter = ViewBindings.findChildViewById(rootView, id);
      if (helpTextFooter == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.organization_content_state_group;
      // A Group is looked up like any other view, so a layout lacking one of the state groups
      // fails bind just as a missing button or text view would.
      Group organizationContentStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (organizationContentStateGroup == null) {
        break missingId;
      }

      id = R.id.organization_details;
      TextView organizationDetails = ViewBindings.findChildViewById(rootView, id);
      if (organizationDetails == null) {
        break missingId;
      }

      id = R.id.organization_details_container;
      ConstraintLayout organizationDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationDetailsContainer == null) {
        break missingId;
      }

      id = R.id.organization_details_divider;
      View organizationDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (organizationDetailsDivider == null) {
        break missingId;
      }

      id = R.id.organization_details_retry;
      Button organizationDetailsRetry = ViewBindings.findChildViewById(rootView, id);
      if (organizationDetailsRetry == null) {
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

      id = R.id.organization_error_message;
      TextView organizationErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (organizationErrorMessage == null) {
        break missingId;
      }

      id = R.id.organization_error_state_group;
      Group organizationErrorStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (organizationErrorStateGroup == null) {
        break missingId;
      }

      id = R.id.organization_loading_state_group;
      Group organizationLoadingStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (organizationLoadingStateGroup == null) {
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

      id = R.id.organization_progress;
      ProgressBar organizationProgress = ViewBindings.findChildViewById(rootView, id);
      if (organizationProgress == null) {
        break missingId;
      }

      id = R.id.organization_progress_text;
      TextView organizationProgressText = ViewBindings.findChildViewById(rootView, id);
      if (organizationProgressText == null) {
        break missingId;
      }

      id = R.id.phone_container;
      ConstraintLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_error_message;
      TextView phoneErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorMessage == null) {
        break missingId;
      }

      id = R.id.phone_error_state_group;
      Group phoneErrorStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorStateGroup == null) {
        break missingId;
      }

      id = R.id.phone_list;
      RecyclerView phoneList = ViewBindings.findChildViewById(rootView, id);
      if (phoneList == null) {
        break missingId;
      }

      id = R.id.phone_loading_state_group;
      Group phoneLoadingStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoadingStateGroup == null) {
        break missingId;
      }

      id = R.id.phone_progress;
      ProgressBar phoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (phoneProgress == null) {
        break missingId;
      }

      id = R.id.phone_progress_text;
      TextView phoneProgressText = ViewBindings.findChildViewById(rootView, id);
      if (phoneProgressText == null) {
        break missingId;
      }

      id = R.id.phone_retry;
      Button phoneRetry = ViewBindings.findChildViewById(rootView, id);
      if (phoneRetry == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_container;
      FrameLayout profilePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoContainer == null) {
        break missingId;
      }

      id = R.id.profile_view;
      LinearLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.profile_view_content;
      NestedScrollView profileViewContent = ViewBindings.findChildViewById(rootView, id);
      if (profileViewContent == null) {
        break missingId;
      }

      id = R.id.profile_view_root;
      LinearLayout profileViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileViewRoot == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup succeeds. A root of another type
      // therefore passes all id checks and then throws ClassCastException here, rather than the
      // missing-view error.
      return new FragmentCoreUserProfileBinding((FrameLayout) rootView, address, addressContainer,
          addressSectionHeader, contactInfoSectionHeader, dividerAfterEmail, editAddress, editEmail,
          editPreferredNameButton, email, emailLabel, fullName, helpText, helpTextFooter, loadingView,
          nameLabel, organizationAddress, organizationAddressLabel, organizationContentStateGroup,
          organizationDetails, organizationDetailsContainer, organizationDetailsDivider,
          organizationDetailsRetry, organizationEmail, organizationEmailLabel, organizationErrorMessage,
          organizationErrorStateGroup, organizationLoadingStateGroup, organizationName,
          organizationPhone, organizationPhoneLabel, organizationProgress, organizationProgressText,
          phoneContainer, phoneErrorMessage, phoneErrorStateGroup, phoneList, phoneLoadingStateGroup,
          phoneProgress, phoneProgressText, phoneRetry, profilePhoto, profilePhotoContainer,
          profileView, profileViewContent, profileViewRoot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The required view is reported as absent with a NullPointerException at bind time, before any
    // caller can dereference a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
