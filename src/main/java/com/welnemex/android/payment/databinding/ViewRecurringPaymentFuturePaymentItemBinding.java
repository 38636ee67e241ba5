/*
 * Binds one future-payment row, a CardSectionView root with an amount, a date and a divider. Both
 * inflate variants create the row unattached and add it to parent only when requested. They then
 * pass it to bind, which resolves the children in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.payment.R;

public final class ViewRecurringPaymentFuturePaymentItemBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView amount;

  /**
   * Not a separate child: bind assigns it the root itself, so this field and getRoot return the
   * same CardSectionView.
   */
  @NonNull
  public final CardSectionView cardSection;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  private ViewRecurringPaymentFuturePaymentItemBinding(@NonNull CardSectionView rootView,
      @NonNull TextView amount, @NonNull CardSectionView cardSection, @NonNull TextView date,
      @NonNull View divider) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardSection = cardSection;
    this.date = date;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecurringPaymentFuturePaymentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecurringPaymentFuturePaymentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recurring_payment_future_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecurringPaymentFuturePaymentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.amount;
      // amount is checked before the root is cast, so a missing amount is reported by id even when
      // the root is of the wrong class.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Once amount is found, a root that is not a CardSectionView fails here with a
      // ClassCastException, before date and divider are checked.
      CardSectionView cardSection = (CardSectionView) rootView;
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // divider is the last lookup, so it is named in the error only when amount and date are both
      // present.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewRecurringPaymentFuturePaymentItemBinding((CardSectionView) rootView, amount,
          cardSection, date, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
