/*
 * Holds typed references to the views of the row_account layout, so callers can set its balance,
 * label, status, subtext, title and refreshing indicator without repeated lookups. Either inflate
 * method builds the layout and hands the new view to bind, which finds the six children by id and
 * fails fast if one is absent. bind can also be called directly on a view inflated elsewhere. The
 * root must be a MaterialCardView, and the card field refers to that same root object.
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

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class RowAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountBalanceLabel;

  @NonNull
  public final ProgressBar accountRefreshing;

  @NonNull
  public final TextView accountStatus;

  @NonNull
  public final TextView accountSubtext;

  @NonNull
  public final TextView accountTitle;

  /**
   * Same object as rootView, since bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final MaterialCardView card;

  private RowAccountBinding(@NonNull MaterialCardView rootView, @NonNull TextView accountBalance,
      @NonNull TextView accountBalanceLabel, @NonNull ProgressBar accountRefreshing,
      @NonNull TextView accountStatus, @NonNull TextView accountSubtext,
      @NonNull TextView accountTitle, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountBalanceLabel = accountBalanceLabel;
    this.accountRefreshing = accountRefreshing;
    this.accountStatus = accountStatus;
    this.accountSubtext = accountSubtext;
    this.accountTitle = accountTitle;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the root view itself is returned, while passing
    // parent still lets the inflater build layout params for it. Attaching then happens by hand,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that failed. For
    // example, a missing account_status leaves id at R.id.account_status, and the message names
    // that resource.
    missingId: {
      id = R.id.account_balance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.account_balance_label;
      TextView accountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.account_refreshing;
      ProgressBar accountRefreshing = ViewBindings.findChildViewById(rootView, id);
      if (accountRefreshing == null) {
        break missingId;
      }

      id = R.id.account_status;
      TextView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      id = R.id.account_subtext;
      TextView accountSubtext = ViewBindings.findChildViewById(rootView, id);
      if (accountSubtext == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException, and only
      // after all six child lookups have succeeded.
      MaterialCardView card = (MaterialCardView) rootView;

      return new RowAccountBinding((MaterialCardView) rootView, accountBalance,
          accountBalanceLabel, accountRefreshing, accountStatus, accountSubtext, accountTitle,
          card);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
