/*
 * Binds the row_member_transfer_account_selection layout, a LinearLayout root, to a check mark and
 * to three text views for the source account's balance, masked number and name. Both inflate
 * overloads funnel into bind, which resolves the four children in order and throws a
 * NullPointerException with the resource name of the first missing one. The root is exposed twice,
 * through getRoot and through the memberTransferAccount field.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.grip.R;

public final class RowMemberTransferAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemableIconImageView checkMark;

  @NonNull
  public final TextView fromAccountBalance;

  @NonNull
  public final TextView fromAccountMaskedAccountNumber;

  @NonNull
  public final TextView fromAccountName;

  /**
   * Same view as the root; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final LinearLayout memberTransferAccount;

  private RowMemberTransferAccountSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ThemableIconImageView checkMark, @NonNull TextView fromAccountBalance,
      @NonNull TextView fromAccountMaskedAccountNumber, @NonNull TextView fromAccountName,
      @NonNull LinearLayout memberTransferAccount) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountMaskedAccountNumber = fromAccountMaskedAccountNumber;
    this.fromAccountName = fromAccountName;
    this.memberTransferAccount = memberTransferAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMemberTransferAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMemberTransferAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the inflater returns the row rather than the parent;
    // attaching is done afterwards by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_member_transfer_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMemberTransferAccountSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_mark;
      ThemableIconImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.from_account_balance;
      TextView fromAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountBalance == null) {
        break missingId;
      }

      id = R.id.from_account_masked_account_number;
      TextView fromAccountMaskedAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountMaskedAccountNumber == null) {
        break missingId;
      }

      id = R.id.from_account_name;
      TextView fromAccountName = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountName == null) {
        break missingId;
      }

      // Cast rather than looked up, because this field names the root view; throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout memberTransferAccount = (LinearLayout) rootView;

      return new RowMemberTransferAccountSelectionBinding((LinearLayout) rootView, checkMark,
          fromAccountBalance, fromAccountMaskedAccountNumber, fromAccountName,
          memberTransferAccount);
    }
    // For example, with check_mark found but from_account_balance absent, the block exits at the
    // second check and the message names from_account_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
