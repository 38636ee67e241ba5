/*
 * Gives typed access to the bill-pay process container layout, whose FrameLayout root is also
 * exposed as processFrame for callers to place content in. bind performs no child lookups, so the
 * only ways it fails are a null root or a root that is not a FrameLayout.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class FragmentBillPayProcessContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout processFrame;

  private FragmentBillPayProcessContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout processFrame) {
    this.rootView = rootView;
    this.processFrame = processFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPayProcessContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPayProcessContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill_pay_process_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPayProcessContainerBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null root fails with a message naming the
    // parameter instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // processFrame is the root itself, cast again, not a child; both fields hold the same
    // FrameLayout.
    FrameLayout processFrame = (FrameLayout) rootView;

    return new FragmentBillPayProcessContainerBinding((FrameLayout) rootView, processFrame);
  }
}
