/*
 * Holds the three children of R.layout.attachment_image_sheet_image_row under a FrameLayout root.
 * Both inflate overloads produce the tree and hand it to bind. bind resolves check, clickable_view
 * and image in that order. It returns a binding only when all three are present; otherwise it
 * throws with the name of the first id that was not found.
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
 * Binds the image, its selection check and the clickable overlay of R.layout.attachment_image_sheet_image_row.
 */
public final class AttachmentImageSheetImageRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView check;

  /**
   * Declared only as View, so any view class carrying the clickable_view id satisfies bind.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final ImageView image;

  private AttachmentImageSheetImageRowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView check, @NonNull View clickableView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.check = check;
    this.clickableView = clickableView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentImageSheetImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentImageSheetImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the returned view is the row root, which
    // bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.attachment_image_sheet_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentImageSheetImageRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps to the shared throw with id still set to that lookup. For example,
    // if check exists but clickable_view does not, the message names clickable_view.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.clickable_view;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new AttachmentImageSheetImageRowBinding((FrameLayout) rootView, check, clickableView,
          image);
    }
    // Reached only by a break out of the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
