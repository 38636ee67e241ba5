/*
 * Binds view_finalize_transfer_root, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. For that reason the only inflate form takes a
 * required parent and binds the parent itself. getRoot returns that parent as a plain View. bind
 * looks up eleven child ids in order and fails on the first one it cannot find, so a returned
 * binding has every amount, account, balance, label and button reference set.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.view.CallToActionToggleButtonSet;
import com.welnemex.grip.widget.AmountEntryEditText;

import java.util.Objects;

public final class ViewFinalizeTransferRootBinding implements ViewBinding {
  /**
   * Typed as View, since the root is whatever parent the caller gave inflate, not a view defined
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout amountContainer;

  @NonNull
  public final AmountEntryEditText finalizeAmount;

  @NonNull
  public final TextView finalizeTransferHoursMessage;

  @NonNull
  public final TextView fromAccount;

  @NonNull
  public final TextView fromAccountBalance;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final CallToActionToggleButtonSet quickAmountActions;

  @NonNull
  public final CallToActionButton submitTransfer;

  @NonNull
  public final TextView toAccount;

  @NonNull
  public final TextView toAccountBalance;

  @NonNull
  public final TextView toLabel;

  /**
   * Private; bind calls it only after all eleven lookups succeed.
   */
  private ViewFinalizeTransferRootBinding(@NonNull View rootView,
      @NonNull FrameLayout amountContainer, @NonNull AmountEntryEditText finalizeAmount,
      @NonNull TextView finalizeTransferHoursMessage, @NonNull TextView fromAccount,
      @NonNull TextView fromAccountBalance, @NonNull TextView fromLabel,
      @NonNull CallToActionToggleButtonSet quickAmountActions,
      @NonNull CallToActionButton submitTransfer, @NonNull TextView toAccount,
      @NonNull TextView toAccountBalance, @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.finalizeAmount = finalizeAmount;
    this.finalizeTransferHoursMessage = finalizeTransferHoursMessage;
    this.fromAccount = fromAccount;
    this.fromAccountBalance = fromAccountBalance;
    this.fromLabel = fromLabel;
    this.quickAmountActions = quickAmountActions;
    this.submitTransfer = submitTransfer;
    this.toAccount = toAccount;
    this.toAccountBalance = toAccountBalance;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, there is no parentless overload and no attach flag, because the
   * layout's views are added to the parent as they are inflated.
   */
  @NonNull
  public static ViewFinalizeTransferRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because the root is non-null,
    // so no addView step follows.
    inflater.inflate(R.layout.view_finalize_transfer_root, parent);
    // Binds the parent, not the result of inflate, so lookups search the parent's subtree and
    // getRoot later returns the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewFinalizeTransferRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // As in the other bindings, id is set before each lookup, so a break carries the first missing
    // id out of the block. If from_label were absent, the later lookups from quick_amount_actions
    // onward would never run.
    missingId: {
      id = R.id.amount_container;
      FrameLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.finalize_amount;
      AmountEntryEditText finalizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (finalizeAmount == null) {
        break missingId;
      }

      id = R.id.finalize_transfer_hours_message;
      TextView finalizeTransferHoursMessage = ViewBindings.findChildViewById(rootView, id);
      if (finalizeTransferHoursMessage == null) {
        break missingId;
      }

      id = R.id.from_account;
      TextView fromAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromAccount == null) {
        break missingId;
      }

      id = R.id.from_account_balance;
      TextView fromAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountBalance == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.quick_amount_actions;
      CallToActionToggleButtonSet quickAmountActions = ViewBindings.findChildViewById(rootView, id);
      if (quickAmountActions == null) {
        break missingId;
      }

      id = R.id.submit_transfer;
      CallToActionButton submitTransfer = ViewBindings.findChildViewById(rootView, id);
      if (submitTransfer == null) {
        break missingId;
      }

      id = R.id.to_account;
      TextView toAccount = ViewBindings.findChildViewById(rootView, id);
      if (toAccount == null) {
        break missingId;
      }

      id = R.id.to_account_balance;
      TextView toAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (toAccountBalance == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new ViewFinalizeTransferRootBinding(rootView, amountContainer, finalizeAmount,
          finalizeTransferHoursMessage, fromAccount, fromAccountBalance, fromLabel,
          quickAmountActions, submitTransfer, toAccount, toAccountBalance, toLabel);
    }
    // Turns the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
