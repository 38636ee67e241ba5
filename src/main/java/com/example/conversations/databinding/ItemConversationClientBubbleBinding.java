/*
 * Connects the item_conversation_client_bubble layout to typed view references. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds the timestamp, status image
 * and text by id and stores them, with the root, in a new instance whose fields are final. If any
 * of the three views is absent, bind throws a NullPointerException naming that id instead of
 * returning a partial binding.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.conversations.conversation.list.TimestampView;

import com.example.conversations.R;

/**
 * Binds the text, pending status and timestamp of R.layout.item_conversation_client_bubble.
 */
public final class ItemConversationClientBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final TextView text;

  private ItemConversationClientBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimestampView microCopy, @NonNull AppCompatImageView status,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.microCopy = microCopy;
    this.status = status;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationClientBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationClientBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can make fitting LayoutParams. Attaching happens
    // below, so inflate returns the layout root rather than parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.item_conversation_client_bubble, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationClientBubbleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the first missing view,
    // checked in the order microCopy, status, text.
    missingId: {
      id = R.id.microCopy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemConversationClientBubbleBinding((ConstraintLayout) rootView, microCopy, status,
          text);
    }
    // For example, with only status absent, the message ends with the full resource name of
    // R.id.status, in the form package:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
