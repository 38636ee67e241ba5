/*
 * Holds direct references to the views of the item_client_unknown_element layout: an image, a
 * guideline, an inner content layout and a TimestampView. The inflate methods build the layout and
 * pass its root to bind. bind uses the root itself as contentContainer and looks up the other four
 * children by ID in a fixed order. It returns a binding whose final fields are set once, or throws
 * naming the first ID it could not find.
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

public final class ItemClientUnknownElementBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. contentContainer is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root itself in bind, not found by ID, so it is never the view reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final Guideline nounGuideline;

  @NonNull
  public final ConstraintLayout unknownContent;

  private ItemClientUnknownElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView image,
      @NonNull TimestampView microCopy, @NonNull Guideline nounGuideline,
      @NonNull ConstraintLayout unknownContent) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.image = image;
    this.microCopy = microCopy;
    this.nounGuideline = nounGuideline;
    this.unknownContent = unknownContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientUnknownElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientUnknownElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's root. parent only
    // supplies layout params before the manual attach.
    View root = inflater.inflate(R.layout.item_client_unknown_element, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientUnknownElementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check runs.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first absent view. With image and
      // unknown_content both missing, the message names image.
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

      id = R.id.noun_guideline;
      Guideline nounGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nounGuideline == null) {
        break missingId;
      }

      id = R.id.unknown_content;
      ConstraintLayout unknownContent = ViewBindings.findChildViewById(rootView, id);
      if (unknownContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root fills both the rootView and
      // contentContainer slots.
      return new ItemClientUnknownElementBinding((ConstraintLayout) rootView, contentContainer,
          image, microCopy, nounGuideline, unknownContent);
    }
    // Turns the int ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
