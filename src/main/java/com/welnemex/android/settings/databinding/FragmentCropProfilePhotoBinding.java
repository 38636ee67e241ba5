/*
 * Gives a fragment typed access to the fragment_crop_profile_photo layout: a uCrop UCropView and
 * controls named for cropping to a face, rotating, resetting and finishing. inflate inflates the
 * layout and passes its root to bind. bind treats that root as the ConstraintLayout cropLayout,
 * looks up the other views under it, and throws with the name of the first missing id.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.settings.R;
import com.yalantis.ucrop.view.UCropView;

public final class FragmentCropProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cropLayout;

  @NonNull
  public final ThemableImageView cropToFace;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ThemableImageView rotateLeft;

  @NonNull
  public final ThemableImageView rotateRight;

  private FragmentCropProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cropLayout, @NonNull ThemableImageView cropToFace,
      @NonNull UCropView cropView, @NonNull TextView done, @NonNull TextView reset,
      @NonNull ThemableImageView rotateLeft, @NonNull ThemableImageView rotateRight) {
    this.rootView = rootView;
    this.cropLayout = cropLayout;
    this.cropToFace = cropToFace;
    this.cropView = cropView;
    this.done = done;
    this.reset = reset;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root, which bind needs,
    // while parent still shapes its LayoutParams; attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_crop_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropProfilePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cropLayout is the root itself, not a child lookup, so it and rootView are the same object.
      // The cast runs before any id check, so a root of another type throws ClassCastException
      // before the missing-view path can run.
      ConstraintLayout cropLayout = (ConstraintLayout) rootView;

      id = R.id.crop_to_face;
      ThemableImageView cropToFace = ViewBindings.findChildViewById(rootView, id);
      if (cropToFace == null) {
        break missingId;
      }

      id = R.id.crop_view;
      // UCropView comes from the uCrop library; bind only finds it and configures nothing on it.
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      return new FragmentCropProfilePhotoBinding((ConstraintLayout) rootView, cropLayout,
          cropToFace, cropView, done, reset, rotateLeft, rotateRight);
    }
    // id holds the last id tried, so the message names the first missing view. Every break follows
    // an assignment to id, so id is always set when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
