/*
 * Binds one deposit list row. inflate builds the row layout, and bind resolves six child views
 * under a CardSectionView root: account, amount and date text, a status icon and text, and a
 * divider. Callers fill the row through the public fields. bind stops at the first missing ID in
 * the fixed order below, so the error names that one view even if later ones are also absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class ViewDepositListItemBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView depositAccount;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final TextView depositDate;

  @NonNull
  public final ThemableImageView depositStatusIcon;

  @NonNull
  public final TextView depositStatusText;

  @NonNull
  public final View divider;

  private ViewDepositListItemBinding(@NonNull CardSectionView rootView,
      @NonNull TextView depositAccount, @NonNull TextView depositAmount,
      @NonNull TextView depositDate, @NonNull ThemableImageView depositStatusIcon,
      @NonNull TextView depositStatusText, @NonNull View divider) {
    this.rootView = rootView;
    this.depositAccount = depositAccount;
    this.depositAmount = depositAmount;
    this.depositDate = depositDate;
    this.depositStatusIcon = depositStatusIcon;
    this.depositStatusText = depositStatusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_deposit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositListItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    // Each step sets id before its lookup so that, after a break, id still holds the ID that was
    // not found. For example, if deposit_date is missing, the message names deposit_date and the
    // status icon and later lookups never run.
    missingId: {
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
      ThemableImageView depositStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusIcon == null) {
        break missingId;
      }

      id = R.id.deposit_status_text;
      TextView depositStatusText = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusText == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is typed as plain View, so a view of any class with this ID satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The binding is built only after every lookup succeeds; the cast throws if the layout root
      // is not a CardSectionView.
      return new ViewDepositListItemBinding((CardSectionView) rootView, depositAccount,
          depositAmount, depositDate, depositStatusIcon, depositStatusText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
