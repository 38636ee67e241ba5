/*
 * Binds the minimal camera overlay layout's four child views to public fields. Its inflate differs
 * from the other bindings here: it requires a non-null parent, always attaches the layout's views
 * to that parent, and then binds against the parent itself. As a result, getRoot returns the
 * caller's parent rather than a separate inflated view. bind looks up each required child by ID in
 * a fixed order and throws on the first one that is absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

import java.util.Objects;

/**
 * Binding for {@code R.layout.minimal_camera_overlay}.
 */
public final class MinimalCameraOverlayBinding implements ViewBinding {
  private final View rootView;

  public final View dimmedBackground;

  public final ThemableImageView flashToggle;

  public final ProgressBar processingView;

  public final TextView tapToCapture;

  private MinimalCameraOverlayBinding(View rootView, View dimmedBackground,
      ThemableImageView flashToggle, ProgressBar processingView, TextView tapToCapture) {
    this.rootView = rootView;
    this.dimmedBackground = dimmedBackground;
    this.flashToggle = flashToggle;
    this.processingView = processingView;
    this.tapToCapture = tapToCapture;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code minimal_camera_overlay} and adds the layout to {@code parent}.
   */
  public static MinimalCameraOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.minimal_camera_overlay, parent);
    // The parent is passed to bind because the inflated views were added directly under it, so
    // lookups must search the parent.
    return bind(parent);
  }

  /**
   * Binds an existing view of {@code minimal_camera_overlay}.
   */
  public static MinimalCameraOverlayBinding bind(View rootView) {
    View dimmedBackground;
    ThemableImageView flashToggle;
    ProgressBar processingView;
    TextView tapToCapture;

    int id;
    // Each failed lookup breaks out with id still holding that lookup's ID, so the exception names
    // exactly the view that was missing.
    missingId: {
      id = R.id.dimmed_background;
      dimmedBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimmedBackground == null) {
        break missingId;
      }

      id = R.id.flash_toggle;
      flashToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashToggle == null) {
        break missingId;
      }

      id = R.id.processing_view;
      processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.tap_to_capture;
      tapToCapture = ViewBindings.findChildViewById(rootView, id);
      if (tapToCapture == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new MinimalCameraOverlayBinding(rootView, dimmedBackground, flashToggle, processingView, tapToCapture);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
