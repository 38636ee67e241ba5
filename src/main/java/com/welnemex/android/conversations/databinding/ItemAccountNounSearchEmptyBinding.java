/*
 * Wraps an inflated item_account_noun_search_empty layout, whose root is a FrameLayout with no
 * bound children, as a ViewBinding. Both inflate overloads end in bind, and getRoot returns the
 * view that bind received.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.conversations.R;

public final class ItemAccountNounSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAccountNounSearchEmptyBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountNounSearchEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountNounSearchEmptyBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent while the attach flag is false gives the root the parent's layout params
    // without attaching it. The addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.item_account_noun_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountNounSearchEmptyBinding bind(@NonNull final View rootView) {
    // Null is rejected here with a message naming the argument. A root that is not a FrameLayout
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAccountNounSearchEmptyBinding((FrameLayout) rootView);
  }
}
