/*
 * Wraps the payee-details payment row layout, whose root is a CardSectionView, exposing the
 * amount, payee, date, status text and icon, divider and inner row as typed fields. The inflate
 * methods build the view from R.layout.row_payee_details_payment and hand it to bind. bind checks
 * each child by ID in order and constructs the binding only when all are present; otherwise it
 * throws, naming the first missing ID.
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

public final class RowPayeeDetailsPaymentBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView amount;

  /**
   * Same object as the root returned by getRoot(); bind sets it by casting the root, not by an ID
   * lookup.
   */
  @NonNull
  public final CardSectionView cardSection;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView payeeName;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final ConstraintLayout paymentRow;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final ImageView paymentStatusIcon;

  private RowPayeeDetailsPaymentBinding(@NonNull CardSectionView rootView,
      @NonNull TextView amount, @NonNull CardSectionView cardSection, @NonNull View divider,
      @NonNull TextView payeeName, @NonNull TextView paymentDate,
      @NonNull ConstraintLayout paymentRow, @NonNull TextView paymentStatus,
      @NonNull ImageView paymentStatusIcon) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardSection = cardSection;
    this.divider = divider;
    this.payeeName = payeeName;
    this.paymentDate = paymentDate;
    this.paymentRow = paymentRow;
    this.paymentStatus = paymentStatus;
    this.paymentStatusIcon = paymentStatusIcon;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayeeDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayeeDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row's own root, which bind casts to
    // CardSectionView; parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.row_payee_details_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayeeDetailsPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a CardSectionView
      // throws ClassCastException at this line even when later child views are missing. id still
      // holds R.id.amount at this point, but the cast never reaches the error path.
      CardSectionView cardSection = (CardSectionView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.payee_name;
      TextView payeeName = ViewBindings.findChildViewById(rootView, id);
      if (payeeName == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_row;
      ConstraintLayout paymentRow = ViewBindings.findChildViewById(rootView, id);
      if (paymentRow == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.payment_status_icon;
      ImageView paymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusIcon == null) {
        break missingId;
      }

      return new RowPayeeDetailsPaymentBinding((CardSectionView) rootView, amount, cardSection,
          divider, payeeName, paymentDate, paymentRow, paymentStatus, paymentStatusIcon);
    }
    // Reached only by break. id names the first view in lookup order that was not found, for
    // example payment_row when amount, divider, payee_name and payment_date all exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
