/*
 * Binds the item_account_noun_search_loading layout as a ViewBinding; its root is a lone
 * FrameLayout with no child views to look up. The inflate overloads build the view and pass it to
 * bind, and getRoot hands back that same root.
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

public final class ItemAccountNounSearchLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAccountNounSearchLoadingBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountNounSearchLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in the layout are not applied, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountNounSearchLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_account_noun_search_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountNounSearchLoadingBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAccountNounSearchLoadingBinding((FrameLayout) rootView);
  }
}
