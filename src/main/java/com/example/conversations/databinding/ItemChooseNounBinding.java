/*
 * Holds direct references to the views of the item_choose_noun layout: an avatar, a choose_noun
 * text, two guidelines and a TimestampView. The inflate methods build the layout and pass its root
 * to bind. bind looks up each of the five children by ID in a fixed order. It returns a binding
 * with its final fields set once, or throws an exception naming the first ID it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.conversations.conversation.list.TimestampView;
import com.example.conversations.R;

public final class ItemChooseNounBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts it to ConstraintLayout only after all five
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView chooseNoun;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TimestampView microCopy;

  private ItemChooseNounBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView chooseNoun, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chooseNoun = chooseNoun;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseNounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseNounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view. parent only supplies
    // layout params until the manual attach below.
    View root = inflater.inflate(R.layout.item_choose_noun, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseNounBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the ID
    // that was searched for last.
    missingId: {
      // Lookups run in this order, and only the first absent one is reported. With guideline1 and
      // microCopy both missing, the message names guideline1.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.choose_noun;
      TextView chooseNoun = ViewBindings.findChildViewById(rootView, id);
      if (chooseNoun == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.microCopy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemChooseNounBinding((ConstraintLayout) rootView, avatar, chooseNoun, guideline1,
          guideline2, microCopy);
    }
    // getResourceName gives the full name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
