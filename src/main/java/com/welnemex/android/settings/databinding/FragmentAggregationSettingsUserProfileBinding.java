/*
 * Binds the user profile layout under a FrameLayout root. It exposes sixteen non-null children:
 * name, email and phone text fields, each with its own TextInputLayout, plus a full-name label, a
 * profile photo and its container, a scroll container, a loading view and the edit and save
 * buttons. Both inflate overloads end in bind. bind looks up every child in a fixed order and
 * returns a binding only when all sixteen exist. Otherwise it throws an exception that names the
 * first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAggregationSettingsUserProfileBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Button found by id, separate from the save CallToActionButton.
   */
  @NonNull
  public final Button editPreferredNameButton;

  /**
   * Each TextInputEditText here is paired with a TextInputLayout under its own id: email with
   * email_layout, first_name with first_name_container, last_name with last_name_container, phone
   * with phone_layout. Each half is looked up separately, so either half missing fails bind.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameContainer;

  /**
   * A plain TextView, unlike the editable name fields.
   */
  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameContainer;

  /**
   * R.id.loading_view is the same id constant that the devices screen binds to a LinearLayout.
   * Here the lookup is typed as ProgressView, so each layout decides the class behind that id.
   */
  @NonNull
  public final ProgressView loadingView;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final ImageView profilePhoto;

  /**
   * A FrameLayout found by id among the descendants, so it is a different view from rootView.
   */
  @NonNull
  public final FrameLayout profilePhotoContainer;

  @NonNull
  public final NestedScrollView profileViewContent;

  /**
   * Found by id below the root, so despite its name it is never the FrameLayout held in rootView.
   */
  @NonNull
  public final LinearLayout profileViewRoot;

  @NonNull
  public final CallToActionButton save;

  private FragmentAggregationSettingsUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull Button editPreferredNameButton, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText firstName,
      @NonNull TextInputLayout firstNameContainer, @NonNull TextView fullName,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameContainer,
      @NonNull ProgressView loadingView, @NonNull TextInputEditText phone,
      @NonNull TextInputLayout phoneLayout, @NonNull ImageView profilePhoto,
      @NonNull FrameLayout profilePhotoContainer, @NonNull NestedScrollView profileViewContent,
      @NonNull LinearLayout profileViewRoot, @NonNull CallToActionButton save) {
    this.rootView = rootView;
    this.editPreferredNameButton = editPreferredNameButton;
    this.email = email;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameContainer = firstNameContainer;
    this.fullName = fullName;
    this.lastName = lastName;
    this.lastNameContainer = lastNameContainer;
    this.loadingView = loadingView;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.profilePhoto = profilePhoto;
    this.profilePhotoContainer = profilePhotoContainer;
    this.profileViewContent = profileViewContent;
    this.profileViewRoot = profileViewRoot;
    this.save = save;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAggregationSettingsUserProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAggregationSettingsUserProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching. The parent only shapes layout params, and addView
    // below does the attaching, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aggregation_settings_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAggregationSettingsUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups follow field order from edit_preferred_name_button to save, and id holds the current
    // one. For example, if phone_layout is absent, the message names phone_layout and the last
    // five lookups are skipped.
    missingId: {
      id = R.id.edit_preferred_name_button;
      Button editPreferredNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editPreferredNameButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_container;
      TextInputLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_container;
      TextInputLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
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

      id = R.id.save;
      CallToActionButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentAggregationSettingsUserProfileBinding((FrameLayout) rootView,
          editPreferredNameButton, email, emailLayout, firstName, firstNameContainer, fullName,
          lastName, lastNameContainer, loadingView, phone, phoneLayout, profilePhoto,
          profilePhotoContainer, profileViewContent, profileViewRoot, save);
    }
    // getResourceName turns the failed id into its "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
