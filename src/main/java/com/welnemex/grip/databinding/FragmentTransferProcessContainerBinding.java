/*
 * Binds the fragment_transfer_process_container layout: a FrameLayout root holding a second
 * FrameLayout, fragment_frame, and a TransferProcessContainerLoaderView. inflate hands the new
 * tree to bind, which requires both children in that order, and otherwise throws with the resource
 * name of the first missing id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.transfer.TransferProcessContainerLoaderView;

public final class FragmentTransferProcessContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout distinct from the root; findChildViewById searches only below the root, so the
   * root cannot stand in for fragment_frame.
   */
  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final TransferProcessContainerLoaderView transferProcessContainer;

  private FragmentTransferProcessContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentFrame,
      @NonNull TransferProcessContainerLoaderView transferProcessContainer) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
    this.transferProcessContainer = transferProcessContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferProcessContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root, and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferProcessContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned for bind; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_transfer_process_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferProcessContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.transfer_process_container;
      TransferProcessContainerLoaderView transferProcessContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferProcessContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentTransferProcessContainerBinding((FrameLayout) rootView, fragmentFrame,
          transferProcessContainer);
    }
    // For example, a tree containing fragment_frame but no transfer_process_container reaches here
    // with id set to transfer_process_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
