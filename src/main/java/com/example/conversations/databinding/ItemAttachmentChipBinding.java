/*
 * Binds the attachment chip layout, a ConstraintLayout root, to four text fields and a delete
 * image. inflate builds the tree and passes its root to bind, which requires all five children and
 * throws naming the first one absent. The private constructor only stores what bind found.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.conversations.R;

public final class ItemAttachmentChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final TextView additionalInfoSubtext;

  @NonNull
  public final ImageView deleteChip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSubtext;

  /**
   * Four of the parameters are TextViews, so their order must match the call in bind, or titles
   * and subtexts would be crossed without any error.
   */
  private ItemAttachmentChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfo, @NonNull TextView additionalInfoSubtext,
      @NonNull ImageView deleteChip, @NonNull TextView title, @NonNull TextView titleSubtext) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoSubtext = additionalInfoSubtext;
    this.deleteChip = deleteChip;
    this.title = title;
    this.titleSubtext = titleSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentChipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the chip root as bind's argument even when attachToParent is true;
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attachment_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null: with additional_info_subtext and title both missing, the
    // message names additional_info_subtext and title is never searched.
    missingId: {
      id = R.id.additional_info;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.additional_info_subtext;
      TextView additionalInfoSubtext = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoSubtext == null) {
        break missingId;
      }

      id = R.id.delete_chip;
      ImageView deleteChip = ViewBindings.findChildViewById(rootView, id);
      if (deleteChip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_subtext;
      TextView titleSubtext = ViewBindings.findChildViewById(rootView, id);
      if (titleSubtext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAttachmentChipBinding((ConstraintLayout) rootView, additionalInfo,
          additionalInfoSubtext, deleteChip, title, titleSubtext);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
