/*
 * Binds the overlay drawn over a check capture camera view. The overlay holds a label for the
 * check side, a dimmed background, a flash toggle image, a processing indicator, a tap to capture
 * prompt, and a CheckTargetingOverlay. inflate adds the layout's views into a required parent and
 * binds against that parent, which becomes the root. bind looks up the six views by id in order.
 * If any is missing, it throws a NullPointerException naming the first absent id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.ThemableTextView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.CheckTargetingOverlay;

public final class ViewCheckCameraOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemableTextView checkSide;

  @NonNull
  public final View dimmedBackground;

  @NonNull
  public final ThemableImageView flashToggle;

  /**
   * ProgressBar here is the type imported from the common UI widget package, not the Android
   * framework class of the same name.
   */
  @NonNull
  public final ProgressBar processingView;

  @NonNull
  public final TextView tapToCapture;

  @NonNull
  public final CheckTargetingOverlay targetingOverlay;

  private ViewCheckCameraOverlayBinding(@NonNull View rootView,
      @NonNull ThemableTextView checkSide, @NonNull View dimmedBackground,
      @NonNull ThemableImageView flashToggle, @NonNull ProgressBar processingView,
      @NonNull TextView tapToCapture, @NonNull CheckTargetingOverlay targetingOverlay) {
    this.rootView = rootView;
    this.checkSide = checkSide;
    this.dimmedBackground = dimmedBackground;
    this.flashToggle = flashToggle;
    this.processingView = processingView;
    this.tapToCapture = tapToCapture;
    this.targetingOverlay = targetingOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckCameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must not be null, because the overlay views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the overlay's views to parent.
    inflater.inflate(R.layout.view_check_camera_overlay, parent);
    // The lookups then search parent for the freshly added overlay views.
    return bind(parent);
  }

  @NonNull
  public static ViewCheckCameraOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in the order checkSide, dimmedBackground, flashToggle, processingView,
    // tapToCapture, targetingOverlay. Each failure jumps past the return with id set to the id
    // that failed.
    missingId: {
      id = R.id.check_side;
      ThemableTextView checkSide = ViewBindings.findChildViewById(rootView, id);
      if (checkSide == null) {
        break missingId;
      }

      id = R.id.dimmed_background;
      View dimmedBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimmedBackground == null) {
        break missingId;
      }

      id = R.id.flash_toggle;
      ThemableImageView flashToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashToggle == null) {
        break missingId;
      }

      id = R.id.processing_view;
      ProgressBar processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.tap_to_capture;
      TextView tapToCapture = ViewBindings.findChildViewById(rootView, id);
      if (tapToCapture == null) {
        break missingId;
      }

      id = R.id.targeting_overlay;
      CheckTargetingOverlay targetingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (targetingOverlay == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so no ClassCastException can come from the root
      // itself.
      return new ViewCheckCameraOverlayBinding(rootView, checkSide, dimmedBackground,
          flashToggle, processingView, tapToCapture, targetingOverlay);
    }
    // getResourceName converts the failed id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
