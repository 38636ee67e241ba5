/*
 * Binds the activity_deposit_camera layout, whose root is a CoordinatorLayout, by looking up eight
 * child views by ID and keeping them as public final fields. inflate creates the layout and hands
 * it to bind. bind checks each ID in a fixed order and stops at the first view it can't find. It
 * then throws with that view's resource name, so a binding is only ever built with every field
 * non-null.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.camera.CameraPreviewAspectView;
import com.welnemex.grip.camera.DepositCameraPreview;
import com.welnemex.grip.camera.ReviewImageView;
import com.welnemex.grip.widget.BackgroundImage;
import com.welnemex.grip.widget.deposit.CheckCameraOverlay;

public final class ActivityDepositCameraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CameraPreviewAspectView aspectView;

  @NonNull
  public final BackgroundImage backgroundImage;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final DepositCameraPreview cameraPreview;

  @NonNull
  public final CheckCameraOverlay checkCameraOverlay;

  /**
   * Not a child view: bind assigns the root itself here, so coordinator and getRoot() return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout passcodeFrame;

  @NonNull
  public final ReviewImageView reviewImage;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityDepositCameraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CameraPreviewAspectView aspectView, @NonNull BackgroundImage backgroundImage,
      @NonNull FrameLayout cameraContainer, @NonNull DepositCameraPreview cameraPreview,
      @NonNull CheckCameraOverlay checkCameraOverlay, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout passcodeFrame, @NonNull ReviewImageView reviewImage,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.aspectView = aspectView;
    this.backgroundImage = backgroundImage;
    this.cameraContainer = cameraContainer;
    this.cameraPreview = cameraPreview;
    this.checkCameraOverlay = checkCameraOverlay;
    this.coordinator = coordinator;
    this.passcodeFrame = passcodeFrame;
    this.reviewImage = reviewImage;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind sees its own root rather than parent; when
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deposit_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the ID that
    // was missing, which the code after the block turns into the error message.
    missingId: {
      id = R.id.aspect_view;
      // findChildViewById searches rootView's descendants. The result is cast to the declared type
      // on assignment, so a view with the right ID but the wrong class throws ClassCastException
      // instead of reaching the break.
      CameraPreviewAspectView aspectView = ViewBindings.findChildViewById(rootView, id);
      if (aspectView == null) {
        break missingId;
      }

      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      DepositCameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.check_camera_overlay;
      CheckCameraOverlay checkCameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (checkCameraOverlay == null) {
        break missingId;
      }

      // No lookup is needed because the coordinator is the root. A root of another type fails with
      // ClassCastException rather than the missing-ID error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.passcode_frame;
      FrameLayout passcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (passcodeFrame == null) {
        break missingId;
      }

      id = R.id.review_image;
      ReviewImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityDepositCameraBinding((CoordinatorLayout) rootView, aspectView,
          backgroundImage, cameraContainer, cameraPreview, checkCameraOverlay, coordinator,
          passcodeFrame, reviewImage, viewFlipper);
    }
    // Reached only through a break. For example, if review_image is absent, id is still
    // R.id.review_image, and getResourceName returns its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
