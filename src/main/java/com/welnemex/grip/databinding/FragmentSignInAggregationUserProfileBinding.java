/*
 * Binds layout fragment_sign_in_aggregation_user_profile: a FrameLayout root and twenty-three
 * child views. Among them are text inputs paired with their TextInputLayout wrappers, a UCropView
 * with its surrounding controls, an error card and a loading view. Either inflate overload builds
 * the tree and passes it to bind. bind looks each child up by id in a fixed order and stops at the
 * first absent one. Otherwise it hands all of them, with the root, to the private constructor.
 * Every field is public and final, so callers read the views directly once binding succeeds.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.grip.R;
import com.welnemex.grip.view.ProcessLoadingView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.view.UCropView;

public final class FragmentSignInAggregationUserProfileBinding implements ViewBinding {
  /**
   * Found by casting rather than by id, unlike every other field, and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cropLayout;

  @NonNull
  public final ThemableImageView cropToFace;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final TextView done;

  /**
   * email, firstName, lastName and phone are the edit texts. Each wrapper layout is bound
   * separately, so the text is read from the TextInputEditText while hint and error state belong
   * to the TextInputLayout.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final CardView errorContainer;

  @NonNull
  public final SignInErrorView errorView;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameContainer;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameContainer;

  @NonNull
  public final ProcessLoadingView loadingView;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final FrameLayout profilePhotoContainer;

  @NonNull
  public final CardView profileView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ThemableImageView rotateLeft;

  @NonNull
  public final ThemableImageView rotateRight;

  @NonNull
  public final BodyFooterButtonView submit;

  /**
   * Parameters follow the fields, which are in alphabetical order of their ids. bind must pass its
   * arguments in exactly this order. Several parameters share a type, such as the four
   * TextInputEditText ones, so swapping two of them would still compile and silently bind the
   * wrong view.
   */
  private FragmentSignInAggregationUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cropLayout, @NonNull ThemableImageView cropToFace,
      @NonNull UCropView cropView, @NonNull TextView done, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull CardView errorContainer,
      @NonNull SignInErrorView errorView, @NonNull TextInputEditText firstName,
      @NonNull TextInputLayout firstNameContainer, @NonNull TextView fullName,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameContainer,
      @NonNull ProcessLoadingView loadingView, @NonNull TextInputEditText phone,
      @NonNull TextInputLayout phoneLayout, @NonNull ImageView profilePhoto,
      @NonNull FrameLayout profilePhotoContainer, @NonNull CardView profileView,
      @NonNull TextView reset, @NonNull ThemableImageView rotateLeft,
      @NonNull ThemableImageView rotateRight, @NonNull BodyFooterButtonView submit) {
    this.rootView = rootView;
    this.cropLayout = cropLayout;
    this.cropToFace = cropToFace;
    this.cropView = cropView;
    this.done = done;
    this.email = email;
    this.emailLayout = emailLayout;
    this.errorContainer = errorContainer;
    this.errorView = errorView;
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
    this.profileView = profileView;
    this.reset = reset;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInAggregationUserProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned tree is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInAggregationUserProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here, since attachToRoot is false. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_in_aggregation_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInAggregationUserProfileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups follow the same alphabetical id order, and the first absent view ends binding. If
    // email_layout and phone_layout are both missing, id is R.id.email_layout at the break, and
    // only that name reaches the message. Views found before the failure are dropped.
    missingId: {
      id = R.id.crop_layout;
      ConstraintLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.crop_to_face;
      ThemableImageView cropToFace = ViewBindings.findChildViewById(rootView, id);
      if (cropToFace == null) {
        break missingId;
      }

      id = R.id.crop_view;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.email;
      // Each lookup searches the subtree below the root independently, so it is not checked that
      // email sits inside email_layout, only that both ids exist.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.error_container;
      CardView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      SignInErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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
      ProcessLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.profile_view;
      CardView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rotate_left;
      ThemableImageView rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotate_right;
      ThemableImageView rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.submit;
      BodyFooterButtonView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views. The root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new FragmentSignInAggregationUserProfileBinding((FrameLayout) rootView, cropLayout,
          cropToFace, cropView, done, email, emailLayout, errorContainer, errorView, firstName,
          firstNameContainer, fullName, lastName, lastNameContainer, loadingView, phone, phoneLayout,
          profilePhoto, profilePhotoContainer, profileView, reset, rotateLeft, rotateRight, submit);
    }
    // id holds whichever lookup failed, and getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
