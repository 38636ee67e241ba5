/*
 * Binds the item_inlined_image_agent layout to four views: the attachment progress bar, the
 * inlined image, the timestamp and the photo view. inflate creates the view tree and passes its
 * root to bind. bind finds each view by id and returns them, with the ConstraintLayout root, in a
 * new binding. The first view not found stops bind with a NullPointerException naming that id.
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
 * Binds the agent avatar, inlined image, progress and timestamp of R.layout.item_inlined_image_agent.
 */
public final class ItemInlinedImageAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar attachmentProgress;

  @NonNull
  public final ImageView inlinedImage;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final ImageView photo;

  private ItemInlinedImageAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar attachmentProgress, @NonNull ImageView inlinedImage,
      @NonNull TimestampView microCopy, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.attachmentProgress = attachmentProgress;
    this.inlinedImage = inlinedImage;
    this.microCopy = microCopy;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlinedImageAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlinedImageAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so inflate returns the layout root itself, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_inlined_image_agent, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlinedImageAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the four lookups (attachmentProgress, inlined_image,
    // microCopy, photo), so a break leaves it on the view that was missing.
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

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemInlinedImageAgentBinding((ConstraintLayout) rootView, attachmentProgress,
          inlinedImage, microCopy, photo);
    }
    // For example, if only photo is absent, the first three lookups succeed and the message
    // carries the resource name of R.id.photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
