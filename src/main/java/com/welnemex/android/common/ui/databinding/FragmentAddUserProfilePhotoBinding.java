/*
 * Binds the profile photo picker layout to its photo_library and take_photo text views; the root
 * LinearLayout is also exposed as dialogContent. inflate inflates the layout detached, optionally
 * adds it to the parent, and hands the root to bind. bind looks up the two children in turn and
 * throws with the resource name of the first one missing.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;

/**
 * View binding for the {@code R.layout.fragment_add_user_profile_photo} layout.
 */
public final class FragmentAddUserProfilePhotoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final LinearLayout dialogContent;

  @NonNull
  public final TextView photoLibrary;

  @NonNull
  public final TextView takePhoto;

  private FragmentAddUserProfilePhotoBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout dialogContent, @NonNull TextView photoLibrary,
      @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.photoLibrary = photoLibrary;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_add_user_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUserProfilePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialogContent is the root itself cast, so it is the same object as rootView and never null
      // here.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.photo_library;
      TextView photoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (photoLibrary == null) {
        // Jumps past the return to the throw, with id still naming photo_library.
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      return new FragmentAddUserProfilePhotoBinding((LinearLayout) rootView, dialogContent,
          photoLibrary, takePhoto);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
