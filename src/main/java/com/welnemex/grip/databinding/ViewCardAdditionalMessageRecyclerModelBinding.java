/*
 * Binds the card additional message layout, a FrameLayout root with one TextView found by ID.
 * inflate creates the view detached, adds it to parent only when attachToParent is true, then
 * calls bind. bind returns a binding only when additional_message is found under the root and
 * otherwise throws a NullPointerException naming that ID.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewCardAdditionalMessageRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView additionalMessage;

  private ViewCardAdditionalMessageRecyclerModelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView additionalMessage) {
    this.rootView = rootView;
    this.additionalMessage = additionalMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardAdditionalMessageRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardAdditionalMessageRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the only attach is the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_card_additional_message_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardAdditionalMessageRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean additional_message was not found.
    missingId: {
      id = R.id.additional_message;
      TextView additionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (additionalMessage == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for another root type.
      return new ViewCardAdditionalMessageRecyclerModelBinding((FrameLayout) rootView,
          additionalMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
