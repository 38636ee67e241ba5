/*
 * Wraps the inflated R.layout.attachment_camera tree and keeps direct references to its four child
 * views, so callers use fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which looks up each child by id. It builds the binding only when all four are found and
 * otherwise throws. Callers that already have the view tree can call bind directly.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.CameraView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.conversations.R;

/**
 * Binds the camera, its preview and the shutter and attach buttons of R.layout.attachment_camera.
 */
public final class AttachmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attach;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView shutter;

  private AttachmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attach,
      @NonNull CameraView camera, @NonNull ImageView preview, @NonNull ImageView shutter) {
    this.rootView = rootView;
    this.attach = attach;
    this.camera = camera;
    this.preview = preview;
    this.shutter = shutter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without attaching. The inflater then returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is done separately just below.
    View root = inflater.inflate(R.layout.attachment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every missing-view check jump to one shared throw. id always holds
    // the last id looked up, so the error names the first missing view in the order attach,
    // camera, preview, shutter.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new AttachmentCameraBinding((ConstraintLayout) rootView, attach, camera, preview,
          shutter);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
