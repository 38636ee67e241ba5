/*
 * Holds typed references to the row_account_total layout: a MaterialCardView root with TextViews
 * for the account count, failed-account indicator, total balance, its label and a title. The
 * inflate methods build the layout and pass it to bind, which checks the five TextViews by id and
 * throws naming the first one that is absent. The card field is the root itself, not a separate
 * child.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class RowAccountTotalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountCount;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView failedAccountIndicator;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final TextView totalBalanceLabel;

  @NonNull
  public final TextView totalsTitle;

  private RowAccountTotalBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountCount, @NonNull MaterialCardView card,
      @NonNull TextView failedAccountIndicator, @NonNull TextView totalBalance,
      @NonNull TextView totalBalanceLabel, @NonNull TextView totalsTitle) {
    this.rootView = rootView;
    this.accountCount = accountCount;
    this.card = card;
    this.failedAccountIndicator = failedAccountIndicator;
    this.totalBalance = totalBalance;
    this.totalBalanceLabel = totalBalanceLabel;
    this.totalsTitle = totalsTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned. The manual addView that follows requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_account_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountTotalBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Lookups run in field order. If both total_balance and totals_title were missing, id would
    // still be R.id.total_balance at the break, and only that name would appear in the exception.
    missingId: {
      id = R.id.account_count;
      TextView accountCount = ViewBindings.findChildViewById(rootView, id);
      if (accountCount == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a MaterialCardView throws
      // ClassCastException once account_count is found, before failed_account_indicator is
      // checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.failed_account_indicator;
      TextView failedAccountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (failedAccountIndicator == null) {
        break missingId;
      }

      id = R.id.total_balance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      id = R.id.total_balance_label;
      TextView totalBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceLabel == null) {
        break missingId;
      }

      id = R.id.totals_title;
      TextView totalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalsTitle == null) {
        break missingId;
      }

      return new RowAccountTotalBinding((MaterialCardView) rootView, accountCount, card,
          failedAccountIndicator, totalBalance, totalBalanceLabel, totalsTitle);
    }
    // getResourceName converts the integer id kept from the failed lookup into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
