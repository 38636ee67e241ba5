/*
 * Binds the row_activity_item layout: a CardSectionView root holding a payee icon, name, account
 * number, last-paid text, payment amount and status, a divider, and the inner paymentItem
 * ConstraintLayout. inflate creates the views and delegates to bind. bind resolves all eight
 * children by id in a fixed order and either returns a binding with every field non-null or
 * throws, naming the first id it could not find.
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

public final class RowActivityItemBinding implements ViewBinding {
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

  @NonNull
  public final TextView payeeName;

  @NonNull
  public final TextView paymentAmount;

  /**
   * Inner container found by id beneath the card root, distinct from the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout paymentItem;

  @NonNull
  public final TextView paymentStatus;

  private RowActivityItemBinding(@NonNull CardSectionView rootView,
      @NonNull TextView accountNumber, @NonNull View divider, @NonNull TextView lastPaidInfo,
      @NonNull ImageView payeeIcon, @NonNull TextView payeeName, @NonNull TextView paymentAmount,
      @NonNull ConstraintLayout paymentItem, @NonNull TextView paymentStatus) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.divider = divider;
    this.lastPaidInfo = lastPaidInfo;
    this.payeeIcon = payeeIcon;
    this.payeeName = payeeName;
    this.paymentAmount = paymentAmount;
    this.paymentItem = paymentItem;
    this.paymentStatus = paymentStatus;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets it supply layout params yet keeps
    // the inflated root as the return value bind needs. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.row_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActivityItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each null result breaks out at once, skipping the
    // rest. Because id is reassigned before every lookup, it still holds the failing id when
    // control reaches the error path.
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

      id = R.id.payee_name;
      TextView payeeName = ViewBindings.findChildViewById(rootView, id);
      if (payeeName == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      // Each lookup searches the tree beneath the root on its own, so the text views above are
      // found whether or not they sit inside this container.
      id = R.id.payment_item;
      ConstraintLayout paymentItem = ViewBindings.findChildViewById(rootView, id);
      if (paymentItem == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      // The root is cast unchecked; a different root type in the layout throws ClassCastException
      // here instead of the missing-view error.
      return new RowActivityItemBinding((CardSectionView) rootView, accountNumber, divider,
          lastPaidInfo, payeeIcon, payeeName, paymentAmount, paymentItem, paymentStatus);
    }
    // getResourceName turns the int id into package:id/name form, so a missing status view yields
    // a message ending in id/payment_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
