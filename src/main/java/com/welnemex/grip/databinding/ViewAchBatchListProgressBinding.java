/*
 * Binds the ACH batch list progress layout. Its root CardSectionView is also exposed as
 * achBatchesProgressView, so both fields refer to one object. The inflate overloads inflate the
 * layout and delegate to bind.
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

public final class ViewAchBatchListProgressBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  /**
   * Holds the same reference as rootView; there is no nested progress view looked up by id.
   */
  @NonNull
  public final CardSectionView achBatchesProgressView;

  private ViewAchBatchListProgressBinding(@NonNull CardSectionView rootView,
      @NonNull CardSectionView achBatchesProgressView) {
    this.rootView = rootView;
    this.achBatchesProgressView = achBatchesProgressView;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchBatchListProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAchBatchListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. A true attachToParent then calls addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_ach_batch_list_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAchBatchListProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast instead of searched, so a root that is not a CardSectionView throws
    // ClassCastException.
    CardSectionView achBatchesProgressView = (CardSectionView) rootView;
    return new ViewAchBatchListProgressBinding((CardSectionView) rootView, achBatchesProgressView);
  }
}
