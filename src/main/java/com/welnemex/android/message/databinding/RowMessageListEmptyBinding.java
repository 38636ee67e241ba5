/*
 * Wraps the row_message_list_empty layout, whose root view is itself an EmptyView, so emptyView
 * and getRoot return the same object. Either inflate the layout through inflate, which then calls
 * bind, or pass an already inflated view to bind.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.message.R;

public final class RowMessageListEmptyBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final EmptyView emptyView;

  private RowMessageListEmptyBinding(@NonNull final EmptyView rootView,
      @NonNull final EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageListEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageListEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is never attached here, even when a parent is given; the parent only supplies
    // layout params. It is added by hand below only when attachToParent is true, so that case
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.row_message_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMessageListEmptyBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root itself is cast, so a root that is not an EmptyView throws
    // ClassCastException.
    final EmptyView emptyView = (EmptyView) rootView;

    return new RowMessageListEmptyBinding((EmptyView) rootView, emptyView);
  }
}
