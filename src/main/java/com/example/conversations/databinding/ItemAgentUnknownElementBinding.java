/*
 * Binds the agent unknown-element layout, a ConstraintLayout root, to a guideline, two image
 * views, a TimestampView and a nested content ConstraintLayout. inflate builds the tree and hands
 * its root to bind. bind checks the five IDs in order and returns an instance only when all are
 * present; otherwise it throws with the name of the first missing ID.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.conversations.conversation.list.TimestampView;
import com.example.conversations.R;

public final class ItemAgentUnknownElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline attachmentGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ConstraintLayout unknownContent;

  /**
   * image and photo are both ImageViews, so swapping them at the call in bind would compile but
   * bind each to the other's view.
   */
  private ItemAgentUnknownElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline attachmentGuideline, @NonNull ImageView image,
      @NonNull TimestampView microCopy, @NonNull ImageView photo,
      @NonNull ConstraintLayout unknownContent) {
    this.rootView = rootView;
    this.attachmentGuideline = attachmentGuideline;
    this.image = image;
    this.microCopy = microCopy;
    this.photo = photo;
    this.unknownContent = unknownContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentUnknownElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentUnknownElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout root rather than the parent;
    // a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_agent_unknown_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentUnknownElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup: if attachment_guideline is missing, the search stops there and
    // image, microCopy, photo and unknownContent are never looked up.
    missingId: {
      id = R.id.attachment_guideline;
      Guideline attachmentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.unknown_content;
      ConstraintLayout unknownContent = ViewBindings.findChildViewById(rootView, id);
      if (unknownContent == null) {
        break missingId;
      }

      // unknownContent is a child found by ID and is distinct from the root cast here.
      return new ItemAgentUnknownElementBinding((ConstraintLayout) rootView, attachmentGuideline,
          image, microCopy, photo, unknownContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
