/*
 * Wraps the fragment_camera layout, keeping its ConstraintLayout root and four child views found
 * by ID. Either inflate overload builds the view tree and passes it to bind. bind checks attach,
 * camera, preview and shutter in that order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.view.CameraView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView attach;

  public final CameraView camera;

  public final ImageView preview;

  public final ImageView shutter;

  private FragmentCameraBinding(ConstraintLayout rootView, ImageView attach, CameraView camera,
      ImageView preview, ImageView shutter) {
    this.rootView = rootView;
    this.attach = attach;
    this.camera = camera;
    this.preview = preview;
    this.shutter = shutter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and inflate returns the
    // layout root itself. Attaching happens through addView below, which throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCameraBinding bind(View rootView) {
    int id;
    // A failed lookup leaves the block with id still set to the ID just tried. If attach and
    // camera resolve but preview does not, the message below names preview.
    missingId: {
      id = R.id.attach;
      ImageView attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.shutter;
      ImageView shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      return new FragmentCameraBinding((ConstraintLayout) rootView, attach, camera, preview, shutter
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
