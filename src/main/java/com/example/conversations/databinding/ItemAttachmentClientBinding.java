/*
 * Binds the client-side attachment layout to ten views, plus the root ConstraintLayout, which is
 * stored again as contentContainer. The ten views are an action button, an inner attachment
 * ConstraintLayout, a guideline, icon, label, progress bar, file info and name texts, and a
 * TimestampView. inflate builds the tree and delegates to bind, which looks up ten IDs in order
 * and builds the binding only when all exist. The first missing ID stops the lookup and is
 * reported by name in a NullPointerException.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemAttachmentClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ConstraintLayout attachmentContent;

  @NonNull
  public final Guideline attachmentGuideline;

  @NonNull
  public final AppCompatImageView attachmentIcon;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final ProgressBar attachmentProgress;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TimestampView microCopy;

  /**
   * rootView and contentContainer receive the same object from bind; attachmentContent is a
   * different layout found by ID.
   */
  private ItemAttachmentClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull ConstraintLayout attachmentContent,
      @NonNull Guideline attachmentGuideline, @NonNull AppCompatImageView attachmentIcon,
      @NonNull TextView attachmentLabel, @NonNull ProgressBar attachmentProgress,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView fileInfo,
      @NonNull TextView filename, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.attachmentContent = attachmentContent;
    this.attachmentGuideline = attachmentGuideline;
    this.attachmentIcon = attachmentIcon;
    this.attachmentLabel = attachmentLabel;
    this.attachmentProgress = attachmentProgress;
    this.contentContainer = contentContainer;
    this.fileInfo = fileInfo;
    this.filename = filename;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout root; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_attachment_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentClientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup and a null breaks out at once, so if action_button is
    // missing the message names it and nothing after it is searched.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // attachmentContent lies under the root and is separate from contentContainer, which is the
      // root.
      id = R.id.attachment_content;
      ConstraintLayout attachmentContent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContent == null) {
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
      ProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      // contentContainer is the root itself, so it is taken without a lookup and can never be
      // reported missing; placing it between the checks does not change which ID an error names. A
      // root that is not a ConstraintLayout throws ClassCastException here, before file_info is
      // searched.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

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

      return new ItemAttachmentClientBinding((ConstraintLayout) rootView, actionButton,
          attachmentContent, attachmentGuideline, attachmentIcon, attachmentLabel,
          attachmentProgress, contentContainer, fileInfo, filename, microCopy);
    }
    // Resolves id, which was left on the first missing view, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
