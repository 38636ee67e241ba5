/*
 * Binds the single-child layout R.layout.attachment_image_sheet_camera_row. Inflation and
 * attachment are handled by the inflate overloads, and then bind resolves the camera child by id
 * and casts the root. A missing child produces a NullPointerException naming its id, so a
 * mismatched layout fails at bind time rather than at first use.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.conversations.R;

/**
 * Binds the camera tile of R.layout.attachment_image_sheet_camera_row.
 */
public final class AttachmentImageSheetCameraRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView camera;

  private AttachmentImageSheetCameraRowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView camera) {
    this.rootView = rootView;
    this.camera = camera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentImageSheetCameraRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentImageSheetCameraRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's own FrameLayout root, which bind needs.
    // The parent, when given, is used only for layout params.
    View root = inflater.inflate(R.layout.attachment_image_sheet_camera_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentImageSheetCameraRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, a break here always means the camera view was not found.
    missingId: {
      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AttachmentImageSheetCameraRowBinding((FrameLayout) rootView, camera);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
