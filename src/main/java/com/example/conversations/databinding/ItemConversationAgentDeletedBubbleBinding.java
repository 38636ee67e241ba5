/*
 * Holds direct references to the views of the item_conversation_agent_deleted_bubble layout: a
 * LinearLayout content area, a guideline, a photo, a text view and a TimestampView, with the root
 * also exposed as mainView. Its fields and lookup order match ItemConversationAgentBubbleBinding,
 * but it inflates a different layout and is a separate type. bind looks up the children by ID. It
 * returns a binding whose final fields are set once, or throws naming the first ID it could not
 * find.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.conversations.conversation.list.TimestampView;
import com.example.conversations.R;

public final class ItemConversationAgentDeletedBubbleBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. mainView refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Guideline guideline2;

  /**
   * Same view as rootView: bind assigns the root here rather than looking it up, so it is never
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView text;

  private ItemConversationAgentDeletedBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout mainView, @NonNull TimestampView microCopy, @NonNull ImageView photo,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.guideline2 = guideline2;
    this.mainView = mainView;
    this.microCopy = microCopy;
    this.photo = photo;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationAgentDeletedBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationAgentDeletedBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is this layout's root and not parent.
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_conversation_agent_deleted_bubble, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationAgentDeletedBubbleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the ID that
    // was searched for last.
    missingId: {
      // Lookups run in this order and stop at the first absent view. If guideline2 and photo are
      // both missing, the message names guideline2.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Cast after content and guideline2 succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here, before microCopy is looked up.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root fills both the rootView and
      // mainView slots.
      return new ItemConversationAgentDeletedBubbleBinding((ConstraintLayout) rootView, content,
          guideline2, mainView, microCopy, photo, text);
    }
    // Converts the int ID left in id into its resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
