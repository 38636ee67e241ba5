/*
 * Binds the item_inlined_photo_chip layout, a ConstraintLayout holding a photo and a delete image.
 * inflate builds the tree, and bind finds both images by id. bind returns them with the root in a
 * new binding, or throws a NullPointerException naming the first id not found.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.conversations.R;

/**
 * Binds the photo and delete button of R.layout.item_inlined_photo_chip.
 */
public final class ItemInlinedPhotoChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteChip;

  @NonNull
  public final ImageView photo;

  private ItemInlinedPhotoChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteChip, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.deleteChip = deleteChip;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlinedPhotoChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlinedPhotoChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the chip's own root for bind; the parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_inlined_photo_chip, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlinedPhotoChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // delete_chip is checked before photo, and id follows along, so if both are missing the
    // message names delete_chip.
    missingId: {
      id = R.id.delete_chip;
      ImageView deleteChip = ViewBindings.findChildViewById(rootView, id);
      if (deleteChip == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Both images are ImageView, so they are told apart only by the ids used above.
      return new ItemInlinedPhotoChipBinding((ConstraintLayout) rootView, deleteChip, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
