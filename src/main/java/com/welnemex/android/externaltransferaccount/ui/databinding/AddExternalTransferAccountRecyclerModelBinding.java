/*
 * Wraps the add_external_transfer_account_recycler_model layout, whose root is a FrameLayout. Both
 * inflate overloads end in bind, which casts the root once and stores it as both rootView and
 * addAccountItem, so the two fields name the same view.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.externaltransferaccount.ui.R;

public final class AddExternalTransferAccountRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes one cast view for both constructor arguments.
   */
  @NonNull
  public final FrameLayout addAccountItem;

  private AddExternalTransferAccountRecyclerModelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addAccountItem) {
    this.rootView = rootView;
    this.addAccountItem = addAccountItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExternalTransferAccountRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExternalTransferAccountRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of parent, and bind needs
    // that root, while parent can still supply layout params; addView does the attaching instead,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.add_external_transfer_account_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExternalTransferAccountRecyclerModelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout addAccountItem = (FrameLayout) rootView;

    return new AddExternalTransferAccountRecyclerModelBinding((FrameLayout) rootView,
        addAccountItem);
  }
}
