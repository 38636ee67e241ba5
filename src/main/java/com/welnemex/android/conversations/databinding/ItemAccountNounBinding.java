/*
 * Gives typed, final references to the six views of the item_account_noun layout, under a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind looks up each
 * view by id in field order and returns an instance only when all six are found, or throws naming
 * the first missing id. bind also accepts a root built elsewhere, as long as it carries these ids
 * and this root class.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.view.LastUpdatedChronometer;
import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.conversations.R;

public final class ItemAccountNounBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountBalanceLabel;

  @NonNull
  public final TextView accountName;

  /**
   * Typed LastUpdatedChronometer, so the view under account_number must be of that class or bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final LastUpdatedChronometer accountNumber;

  @NonNull
  public final CheckableIconView checkedIcon;

  /**
   * A plain View, so any view class under clickable_view fits; only its presence is checked.
   */
  @NonNull
  public final View clickableView;

  /**
   * Reached only from bind, with all six views found below the same root.
   */
  private ItemAccountNounBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountBalance, @NonNull TextView accountBalanceLabel,
      @NonNull TextView accountName, @NonNull LastUpdatedChronometer accountNumber,
      @NonNull CheckableIconView checkedIcon, @NonNull View clickableView) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountBalanceLabel = accountBalanceLabel;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.checkedIcon = checkedIcon;
    this.clickableView = clickableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountNounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountNounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root. false keeps the
    // root detached, so bind gets the root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_account_noun, parent, false);
    if (attachToParent) {
      // parent is not null-checked, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountNounBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Order is account_balance, account_balance_label, account_name, account_number, checked_icon,
    // clickable_view. With account_name and checked_icon both missing, only account_name is
    // reported.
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

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      LastUpdatedChronometer accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.checked_icon;
      CheckableIconView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.clickable_view;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all six lookups and throws ClassCastException for
      // another root class.
      return new ItemAccountNounBinding((ConstraintLayout) rootView, accountBalance,
          accountBalanceLabel, accountName, accountNumber, checkedIcon, clickableView);
    }
    // getResourceName gives the package:type/entry form, so the case above ends the message in
    // id/account_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
