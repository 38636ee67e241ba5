/*
 * Binds the dual-pane layout, a ConstraintLayout with two FragmentContainerView slots, one for the
 * message list and one for message details. inflate builds the tree and calls bind. bind requires
 * both containers and throws a NullPointerException naming the first one that is absent.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;

public final class MessageDualPaneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView messageDetailsFrame;

  @NonNull
  public final FragmentContainerView messageListFrame;

  private MessageDualPaneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView messageDetailsFrame,
      @NonNull FragmentContainerView messageListFrame) {
    this.rootView = rootView;
    this.messageDetailsFrame = messageDetailsFrame;
    this.messageListFrame = messageListFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDualPaneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDualPaneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.message_dual_pane_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDualPaneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The details container is looked up before the list, so when both are missing the error names
    // message_details_frame.
    missingId: {
      id = R.id.message_details_frame;
      FragmentContainerView messageDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsFrame == null) {
        break missingId;
      }

      id = R.id.message_list_frame;
      FragmentContainerView messageListFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageListFrame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws a ClassCastException
      // once both containers are found.
      return new MessageDualPaneFragmentBinding((ConstraintLayout) rootView, messageDetailsFrame,
          messageListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
