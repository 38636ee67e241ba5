/*
 * Binds the agent-side attachment layout, a ConstraintLayout root, to ten child views. These are
 * an action button, guideline, icon, label, progress bar, nested content layout, file info and
 * name texts, a TimestampView and a photo. inflate produces the tree and hands the root to bind,
 * which looks up every ID in a fixed order and builds the binding only when all ten exist. A
 * missing ID ends the lookup and raises a NullPointerException naming it, so callers never receive
 * a partly bound instance.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.conversations.conversation.list.TimestampView;
import com.example.conversations.R;

public final class ItemAttachmentAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final Guideline attachmentGuideline;

  @NonNull
  public final AppCompatImageView attachmentIcon;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final ProgressBar attachmentProgress;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final ImageView photo;

  /**
   * Four parameters are TextViews, so the order here must match the call in bind; a swap would
   * compile and bind the wrong text fields.
   */
  private ItemAttachmentAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull Guideline attachmentGuideline,
      @NonNull AppCompatImageView attachmentIcon, @NonNull TextView attachmentLabel,
      @NonNull ProgressBar attachmentProgress, @NonNull ConstraintLayout content,
      @NonNull TextView fileInfo, @NonNull TextView filename, @NonNull TimestampView microCopy,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.attachmentGuideline = attachmentGuideline;
    this.attachmentIcon = attachmentIcon;
    this.attachmentLabel = attachmentLabel;
    this.attachmentProgress = attachmentProgress;
    this.content = content;
    this.fileInfo = fileInfo;
    this.filename = filename;
    this.microCopy = microCopy;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so bind always sees the layout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attachment_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before checking, so the first null leaves its ID for the message:
    // if attachment_icon is missing, attachment_label and all later IDs are never searched.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.attachment_guideline;
      Guideline attachmentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGuideline == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      AppCompatImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachment_label;
      TextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      id = R.id.attachmentProgress;
      // The view found under this ID must be a ProgressBar, or the assignment throws
      // ClassCastException.
      ProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      id = R.id.content;
      // content is a ConstraintLayout found under the root, not the root itself.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.file_info;
      TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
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

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new ItemAttachmentAgentBinding((ConstraintLayout) rootView, actionButton,
          attachmentGuideline, attachmentIcon, attachmentLabel, attachmentProgress, content,
          fileInfo, filename, microCopy, photo);
    }
    // The message uses the resource name of whichever ID was last assigned to id, which is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
