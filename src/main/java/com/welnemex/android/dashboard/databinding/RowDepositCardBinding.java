/*
 * Binds the row_deposit_card layout to typed fields. inflate builds the view tree, optionally
 * attaches it, and hands it to bind, which resolves the root and five child views by ID and
 * returns one holder of final fields. The root must be a ConstraintLayout and serves as both
 * rootView and cardLayout. If any required child is absent, bind throws instead of returning a
 * partial binding.
 */
package com.welnemex.android.dashboard.databinding;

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

import com.welnemex.android.dashboard.R;

public final class RowDepositCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one cast.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView depositAccount;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final TextView depositDate;

  @NonNull
  public final ImageView depositStatusIcon;

  @NonNull
  public final TextView depositStatusText;

  private RowDepositCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView depositAccount,
      @NonNull TextView depositAmount, @NonNull TextView depositDate,
      @NonNull ImageView depositStatusIcon, @NonNull TextView depositStatusText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.depositAccount = depositAccount;
    this.depositAmount = depositAmount;
    this.depositDate = depositDate;
    this.depositStatusIcon = depositStatusIcon;
    this.depositStatusText = depositStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDepositCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDepositCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so addView below adds the view exactly
    // once; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.row_deposit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDepositCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view, in the order below, that was not found.
    missingId: {
      // Taken from the root itself because findChildViewById searches only the root's children and
      // their descendants, never the root; a root of another type throws ClassCastException here.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.deposit_account;
      TextView depositAccount = ViewBindings.findChildViewById(rootView, id);
      if (depositAccount == null) {
        break missingId;
      }

      id = R.id.deposit_amount;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.deposit_date;
      TextView depositDate = ViewBindings.findChildViewById(rootView, id);
      if (depositDate == null) {
        break missingId;
      }

      id = R.id.deposit_status_icon;
      ImageView depositStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusIcon == null) {
        break missingId;
      }

      id = R.id.deposit_status_text;
      TextView depositStatusText = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusText == null) {
        break missingId;
      }

      return new RowDepositCardBinding((ConstraintLayout) rootView, cardLayout, depositAccount,
          depositAmount, depositDate, depositStatusIcon, depositStatusText);
    }
    // For example, if deposit_date is missing, id is R.id.deposit_date and the message ends with a
    // name of the form package:id/deposit_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
