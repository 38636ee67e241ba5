/*
 * Binds fragment_ach_batch: a FrameLayout root with three FrameLayout children, details_frame,
 * list_frame and success_frame, each exposed as a field. Both inflate overloads inflate
 * unattached, add the view to the parent only on request, and call bind. bind searches the three
 * ids in order and throws at the first one absent, naming it.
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

public final class FragmentAchBatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailsFrame;

  @NonNull
  public final FrameLayout listFrame;

  @NonNull
  public final FrameLayout successFrame;

  private FragmentAchBatchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailsFrame, @NonNull FrameLayout listFrame,
      @NonNull FrameLayout successFrame) {
    this.rootView = rootView;
    this.detailsFrame = detailsFrame;
    this.listFrame = listFrame;
    this.successFrame = successFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent with a null parent throws at the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_ach_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchBatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Order matters for the error: if details_frame is found but list_frame is not, id holds
    // R.id.list_frame at the break, success_frame is never searched, and the message names
    // list_frame.
    missingId: {
      id = R.id.details_frame;
      FrameLayout detailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailsFrame == null) {
        break missingId;
      }

      id = R.id.list_frame;
      FrameLayout listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.success_frame;
      FrameLayout successFrame = ViewBindings.findChildViewById(rootView, id);
      if (successFrame == null) {
        break missingId;
      }

      // This cast runs only after all three children are found, and it throws ClassCastException
      // if the root is not a FrameLayout.
      return new FragmentAchBatchBinding((FrameLayout) rootView, detailsFrame, listFrame,
          successFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
