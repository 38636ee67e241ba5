/*
 * Binds the empty ACH batch list layout, whose root is an EmptyView and which exposes no child
 * fields. The inflate overloads inflate the layout and delegate to bind.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.grip.R;

public final class ViewAchBatchListEmptyBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  private ViewAchBatchListEmptyBinding(@NonNull EmptyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchBatchListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the view gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAchBatchListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ach_batch_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAchBatchListEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an EmptyView.
    return new ViewAchBatchListEmptyBinding((EmptyView) rootView);
  }
}
