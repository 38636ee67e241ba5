/*
 * Binds one account row layout: a checkable container root showing the account name, the balance
 * and a checkable icon. The inflate overloads build the row and pass it to bind. bind finds the
 * three children by ID in order and throws with the resource name of the first missing one. The
 * root is exposed twice, through getRoot and through depositAccountItemContainer.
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

import com.welnemex.android.common.ui.widget.CheckableConstraintLayout;
import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaDepositAccountItemBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final CheckableIconView checkIcon;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final CheckableConstraintLayout depositAccountItemContainer;

  private ViewEnsentaDepositAccountItemBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull TextView accountBalance, @NonNull TextView accountName,
      @NonNull CheckableIconView checkIcon,
      @NonNull CheckableConstraintLayout depositAccountItemContainer) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountName = accountName;
    this.checkIcon = checkIcon;
    this.depositAccountItemContainer = depositAccountItemContainer;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is attached below when attachToParent
    // is true, which requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_ensenta_deposit_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_balance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so when several views are absent only the first one checked,
      // account_balance, is named in the exception.
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.check_icon;
      CheckableIconView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is done and it can never trigger the
      // missing-view error. A root of another type throws ClassCastException here instead.
      CheckableConstraintLayout depositAccountItemContainer = (CheckableConstraintLayout) rootView;

      return new ViewEnsentaDepositAccountItemBinding((CheckableConstraintLayout) rootView,
          accountBalance, accountName, checkIcon, depositAccountItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
