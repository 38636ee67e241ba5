/*
 * Binds the deposit-history header layout, a CardSectionView with a title TextView and a divider,
 * to typed fields. The two inflate overloads both end in bind. bind resolves the children by id in
 * declaration order and throws a NullPointerException naming the first one absent, so a binding
 * never holds a null field.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaDepositHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView depositHistoryCardTitle;

  /**
   * Typed as a plain View, so the layout may use any widget class for the divider.
   */
  @NonNull
  public final View divider;

  private ViewEnsentaDepositHistoryHeaderBinding(@NonNull CardSectionView rootView,
      @NonNull TextView depositHistoryCardTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.depositHistoryCardTitle = depositHistoryCardTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching during
    // inflation, and the parent's layout params are still used.
    View root = inflater.inflate(R.layout.view_ensenta_deposit_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // If deposit_history_card_title is missing, the divider is never looked up.
      id = R.id.deposit_history_card_title;
      TextView depositHistoryCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositHistoryCardTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast needs the root element to be a CardSectionView.
      return new ViewEnsentaDepositHistoryHeaderBinding((CardSectionView) rootView,
          depositHistoryCardTitle, divider);
    }
    // getResourceName turns the numeric id into a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
