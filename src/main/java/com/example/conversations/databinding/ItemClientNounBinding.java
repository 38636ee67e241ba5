/*
 * Holds direct references to the views of the item_client_noun layout: title, description,
 * details, amount, a noun icon and label, a status image, a guideline, an inner content layout and
 * a TimestampView. The inflate methods build the layout and pass its root to bind. bind looks up
 * the children by ID in a fixed order, and it uses the root itself as contentContainer instead of
 * looking that field up. It returns a binding whose final fields are set once, or throws naming
 * the first ID it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.conversations.conversation.list.TimestampView;
import com.example.conversations.R;

public final class ItemClientNounBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. contentContainer refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Same view as rootView: bind assigns the root here rather than searching, so this field is
   * never reported missing.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView details;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final ConstraintLayout nounContent;

  @NonNull
  public final Guideline nounGuideline;

  @NonNull
  public final AppCompatImageView nounIcon;

  @NonNull
  public final TextView nounLabel;

  /**
   * status is an AppCompatImageView in this layout, unlike the TextView status in the form
   * layouts, so it shows an image rather than text.
   */
  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final TextView title;

  private ItemClientNounBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView description,
      @NonNull TextView details, @NonNull TimestampView microCopy,
      @NonNull ConstraintLayout nounContent, @NonNull Guideline nounGuideline,
      @NonNull AppCompatImageView nounIcon, @NonNull TextView nounLabel,
      @NonNull AppCompatImageView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.contentContainer = contentContainer;
    this.description = description;
    this.details = details;
    this.microCopy = microCopy;
    this.nounContent = nounContent;
    this.nounGuideline = nounGuideline;
    this.nounIcon = nounIcon;
    this.nounLabel = nounLabel;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientNounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientNounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's top view rather than parent. parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.item_client_noun, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientNounBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the ID that
    // was not found.
    missingId: {
      // amount is looked up before the root is cast. If amount is missing, the missing-view
      // exception comes first, even when the root is not a ConstraintLayout.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The root is cast after the amount lookup succeeds, so a root of another type throws
      // ClassCastException here, before description is looked up.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.microCopy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // noun_content is a child layout looked up by ID. It is a different view from
      // contentContainer, which is the root.
      id = R.id.noun_content;
      ConstraintLayout nounContent = ViewBindings.findChildViewById(rootView, id);
      if (nounContent == null) {
        break missingId;
      }

      id = R.id.noun_guideline;
      Guideline nounGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nounGuideline == null) {
        break missingId;
      }

      id = R.id.noun_icon;
      AppCompatImageView nounIcon = ViewBindings.findChildViewById(rootView, id);
      if (nounIcon == null) {
        break missingId;
      }

      id = R.id.noun_label;
      TextView nounLabel = ViewBindings.findChildViewById(rootView, id);
      if (nounLabel == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root fills both the rootView and contentContainer slots.
      return new ItemClientNounBinding((ConstraintLayout) rootView, amount, contentContainer,
          description, details, microCopy, nounContent, nounGuideline, nounIcon, nounLabel, status,
          title);
    }
    // getResourceName converts the int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
