/*
 * Wraps the active-list load-state row, a layout with a CardSectionView root and no bound
 * children, so the binding exposes only the root.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.ach.R;
import com.welnemex.android.common.ui.widget.CardSectionView;

public final class RowActiveListLoadStateBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  private RowActiveListLoadStateBinding(@NonNull CardSectionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveListLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveListLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and the root is added to parent by hand only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_active_list_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveListLoadStateBinding bind(@NonNull View rootView) {
    // There are no child lookups. The only checks are this null test and the cast below, which
    // throws ClassCastException when the root is not a CardSectionView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowActiveListLoadStateBinding((CardSectionView) rootView);
  }
}
