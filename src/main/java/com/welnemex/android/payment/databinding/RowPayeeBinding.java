/*
 * Binds the row_payee layout: a CardSectionView root with a payee icon, name, account number,
 * last-paid text, a divider and the inner payeeItem ConstraintLayout. inflate builds the tree and
 * hands the root to bind. bind resolves the six children by id in a fixed order and throws on the
 * first one missing, so a returned binding has no null field. It shares most ids with
 * RowActivityItemBinding but binds no payment amount or status view.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.payment.R;

public final class RowPayeeBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView lastPaidInfo;

  @NonNull
  public final ImageView payeeIcon;

  /**
   * Inner container located by id under the card, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout payeeItem;

  @NonNull
  public final TextView payeeName;

  private RowPayeeBinding(@NonNull CardSectionView rootView, @NonNull TextView accountNumber,
      @NonNull View divider, @NonNull TextView lastPaidInfo, @NonNull ImageView payeeIcon,
      @NonNull ConstraintLayout payeeItem, @NonNull TextView payeeName) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.divider = divider;
    this.lastPaidInfo = lastPaidInfo;
    this.payeeIcon = payeeIcon;
    this.payeeItem = payeeItem;
    this.payeeName = payeeName;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is returned because attachToRoot is false. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayeeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the id left when a lookup returns null is the
    // one reported. For example, a layout missing both divider and payee_name reports divider,
    // which is looked up first.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.last_paid_info;
      TextView lastPaidInfo = ViewBindings.findChildViewById(rootView, id);
      if (lastPaidInfo == null) {
        break missingId;
      }

      id = R.id.payee_icon;
      ImageView payeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (payeeIcon == null) {
        break missingId;
      }

      id = R.id.payee_item;
      ConstraintLayout payeeItem = ViewBindings.findChildViewById(rootView, id);
      if (payeeItem == null) {
        break missingId;
      }

      id = R.id.payee_name;
      TextView payeeName = ViewBindings.findChildViewById(rootView, id);
      if (payeeName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast still throws ClassCastException
      // if the layout root is not a CardSectionView.
      return new RowPayeeBinding((CardSectionView) rootView, accountNumber, divider, lastPaidInfo,
          payeeIcon, payeeItem, payeeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
