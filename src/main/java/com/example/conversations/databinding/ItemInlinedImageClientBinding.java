/*
 * Binds the item_inlined_image_client layout to the attachment progress bar, the inlined image and
 * the timestamp, with no photo view. The inflate overloads build the tree and send its root to
 * bind. bind locates the three views by id and stores them, with the ConstraintLayout root, in a
 * binding whose fields are final. When a view is not found, bind throws a NullPointerException
 * that names it.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.conversations.conversation.list.TimestampView;

import com.example.conversations.R;

/**
 * Binds the inlined image, progress and timestamp of R.layout.item_inlined_image_client.
 */
public final class ItemInlinedImageClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar attachmentProgress;

  @NonNull
  public final ImageView inlinedImage;

  @NonNull
  public final TimestampView microCopy;

  private ItemInlinedImageClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar attachmentProgress, @NonNull ImageView inlinedImage,
      @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.attachmentProgress = attachmentProgress;
    this.inlinedImage = inlinedImage;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlinedImageClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlinedImageClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent; parent
    // still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.item_inlined_image_client, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlinedImageClientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups go attachmentProgress, inlined_image, microCopy, and id keeps the last one
    // attempted, which on a break is the missing one.
    missingId: {
      id = R.id.attachmentProgress;
      ProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      id = R.id.inlined_image;
      ImageView inlinedImage = ViewBindings.findChildViewById(rootView, id);
      if (inlinedImage == null) {
        break missingId;
      }

      id = R.id.microCopy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view, so every field of the new binding is
      // non-null.
      return new ItemInlinedImageClientBinding((ConstraintLayout) rootView, attachmentProgress,
          inlinedImage, microCopy);
    }
    // getResourceName gives the full name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
