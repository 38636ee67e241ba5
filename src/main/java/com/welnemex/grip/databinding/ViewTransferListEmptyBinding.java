/*
 * Wraps the empty-state view of a transfer list, whose root is a CardSectionView with no bound
 * children, so the binding holds only that root. Either inflate overload loads the layout and
 * hands the new root to bind, which checks it and casts it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.grip.R;

public final class ViewTransferListEmptyBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  private ViewTransferListEmptyBinding(@NonNull CardSectionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_transfer_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferListEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and yield a binding with a null root,
    // because no child lookup touches rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTransferListEmptyBinding((CardSectionView) rootView);
  }
}
