/*
 * Binds the deposit list footer layout, which has no child views with IDs, so the binding holds
 * only its CardSectionView root; inflate builds the tree and hands it to bind.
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

public final class ViewDepositListFooterBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  private ViewDepositListFooterBinding(@NonNull CardSectionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added below when attachToParent is
    // set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_deposit_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositListFooterBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check is what rejects null; a root that is
    // not a CardSectionView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDepositListFooterBinding((CardSectionView) rootView);
  }
}
