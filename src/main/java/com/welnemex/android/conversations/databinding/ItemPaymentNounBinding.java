/*
 * Binds the item_payment_noun row layout to public final fields: its ConstraintLayout root holds
 * eight required children, namely the texts, a status icon, a checkable icon and a clickable view.
 * inflate builds the view and calls bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws on the first child it cannot find. Once the binding is
 * built, every field points into the same view tree that getRoot returns.
 */
package com.welnemex.android.conversations.databinding;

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

import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.conversations.R;

public final class ItemPaymentNounBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  /**
   * Declared as CheckableIconView, so the child found under checked_icon must be that widget type
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CheckableIconView checkedIcon;

  /**
   * Typed as a plain View, so any view under clickable_view satisfies bind.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  private ItemPaymentNounBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView accountName, @NonNull final CheckableIconView checkedIcon,
      @NonNull final View clickableView, @NonNull final TextView paymentAmount,
      @NonNull final TextView paymentDate, @NonNull final TextView paymentTitle,
      @NonNull final TextView status, @NonNull final ImageView statusIcon) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.checkedIcon = checkedIcon;
    this.clickableView = clickableView;
    this.paymentAmount = paymentAmount;
    this.paymentDate = paymentDate;
    this.paymentTitle = paymentTitle;
    this.status = status;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentNounBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentNounBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is created with the parent's layout params but is not attached. Attachment happens
    // only through the addView below, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_payment_noun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentNounBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported after the block.
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing view. The lookup
    // order decides which view is reported when several are absent; for example, account_name is
    // reported before status.
    missingId: {
      id = R.id.account_name;
      final TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.checked_icon;
      final CheckableIconView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.clickable_view;
      final View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      final TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_date;
      final TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_title;
      final TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.status;
      final TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      final ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout or this
      // cast throws.
      return new ItemPaymentNounBinding((ConstraintLayout) rootView, accountName, checkedIcon,
          clickableView, paymentAmount, paymentDate, paymentTitle, status, statusIcon);
    }
    // getResourceName turns the int id into its full package, type and entry name, for example the
    // status entry when only status is missing. This makes the exception readable instead of
    // showing a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
