/*
 * Binds a layout whose root is a NestedScrollView holding twenty child views: text views,
 * ConstraintLayout groups, CheckImageView images, icons, dashed dividers and an inner
 * ConstraintLayout. The inflate overloads build the tree and delegate to bind. bind looks up each
 * child by ID in a fixed order and constructs the binding only when every lookup succeeds. A
 * missing view stops the lookup at once and is reported by resource name in a
 * NullPointerException, so a binding that is returned always has all twenty-one fields set.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.DashedLineView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.ensenta.R;
import com.welnemex.android.ensenta.common.view.CheckImageView;

public final class FragmentEnsentaDepositItemBottomSheetDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to NestedScrollView, so a layout with a
   * different root type throws a ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView adjustedAmount;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * one call can show or hide them all together.
   */
  @NonNull
  public final Group adjustmentAmountGroup;

  @NonNull
  public final CheckImageView checkBack;

  @NonNull
  public final TextView checkBackLabel;

  @NonNull
  public final CheckImageView checkFront;

  @NonNull
  public final TextView checkFrontLabel;

  @NonNull
  public final TextView checkNumber;

  /**
   * Like adjustmentAmountGroup, this Group governs the visibility of the views it references, not
   * just a single view.
   */
  @NonNull
  public final Group checkNumberGroup;

  @NonNull
  public final TextView checkNumberLabel;

  @NonNull
  public final ThemableImageView closeButton;

  @NonNull
  public final TextView currentAmount;

  /**
   * Found below the root by ID and distinct from the NestedScrollView root. findChildViewById
   * never matches the root itself, so this ID must belong to a descendant, or bind throws.
   */
  @NonNull
  public final ConstraintLayout depositItemBottomSheetDialog;

  /**
   * divider1 and divider2 share their ID names with views in other layouts. The lookup is scoped
   * to this rootView's descendants, so the views found here belong to this layout.
   */
  @NonNull
  public final DashedLineView divider1;

  @NonNull
  public final DashedLineView divider2;

  @NonNull
  public final TextView numberOfChecks;

  @NonNull
  public final TextView returnReason;

  @NonNull
  public final TextView status;

  @NonNull
  public final ThemableImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView submittedAmount;

  private FragmentEnsentaDepositItemBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView adjustedAmount, @NonNull Group adjustmentAmountGroup,
      @NonNull CheckImageView checkBack, @NonNull TextView checkBackLabel,
      @NonNull CheckImageView checkFront, @NonNull TextView checkFrontLabel,
      @NonNull TextView checkNumber, @NonNull Group checkNumberGroup,
      @NonNull TextView checkNumberLabel, @NonNull ThemableImageView closeButton,
      @NonNull TextView currentAmount, @NonNull ConstraintLayout depositItemBottomSheetDialog,
      @NonNull DashedLineView divider1, @NonNull DashedLineView divider2,
      @NonNull TextView numberOfChecks, @NonNull TextView returnReason, @NonNull TextView status,
      @NonNull ThemableImageView statusIcon, @NonNull TextView statusLabel,
      @NonNull TextView submittedAmount) {
    this.rootView = rootView;
    this.adjustedAmount = adjustedAmount;
    this.adjustmentAmountGroup = adjustmentAmountGroup;
    this.checkBack = checkBack;
    this.checkBackLabel = checkBackLabel;
    this.checkFront = checkFront;
    this.checkFrontLabel = checkFrontLabel;
    this.checkNumber = checkNumber;
    this.checkNumberGroup = checkNumberGroup;
    this.checkNumberLabel = checkNumberLabel;
    this.closeButton = closeButton;
    this.currentAmount = currentAmount;
    this.depositItemBottomSheetDialog = depositItemBottomSheetDialog;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.numberOfChecks = numberOfChecks;
    this.returnReason = returnReason;
    this.status = status;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.submittedAmount = submittedAmount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaDepositItemBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositItemBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater derive the root's layout params
    // from the parent.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_item_bottom_sheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositItemBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this block, skipping the return statement and falling through
    // to the exception below. Because lookups follow field order, the reported ID is the first
    // missing one in that order.
    missingId: {
      id = R.id.adjusted_amount;
      // Returns null when no descendant has the ID. If the view found has another class, the
      // assignment to the declared type throws a ClassCastException.
      TextView adjustedAmount = ViewBindings.findChildViewById(rootView, id);
      if (adjustedAmount == null) {
        break missingId;
      }

      id = R.id.adjustment_amount_group;
      Group adjustmentAmountGroup = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentAmountGroup == null) {
        break missingId;
      }

      id = R.id.check_back;
      CheckImageView checkBack = ViewBindings.findChildViewById(rootView, id);
      if (checkBack == null) {
        break missingId;
      }

      id = R.id.check_back_label;
      TextView checkBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkBackLabel == null) {
        break missingId;
      }

      id = R.id.check_front;
      CheckImageView checkFront = ViewBindings.findChildViewById(rootView, id);
      if (checkFront == null) {
        break missingId;
      }

      id = R.id.check_front_label;
      TextView checkFrontLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkFrontLabel == null) {
        break missingId;
      }

      id = R.id.check_number;
      TextView checkNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      id = R.id.check_number_group;
      Group checkNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberGroup == null) {
        break missingId;
      }

      id = R.id.check_number_label;
      TextView checkNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberLabel == null) {
        break missingId;
      }

      id = R.id.close_button;
      ThemableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.current_amount;
      TextView currentAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.deposit_item_bottom_sheet_dialog;
      ConstraintLayout depositItemBottomSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (depositItemBottomSheetDialog == null) {
        break missingId;
      }

      id = R.id.divider1;
      DashedLineView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      DashedLineView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.number_of_checks;
      TextView numberOfChecks = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChecks == null) {
        break missingId;
      }

      id = R.id.return_reason;
      TextView returnReason = ViewBindings.findChildViewById(rootView, id);
      if (returnReason == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ThemableImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.submitted_amount;
      TextView submittedAmount = ViewBindings.findChildViewById(rootView, id);
      if (submittedAmount == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the inflated root to be a
      // NestedScrollView.
      return new FragmentEnsentaDepositItemBottomSheetDialogBinding((NestedScrollView) rootView,
          adjustedAmount, adjustmentAmountGroup, checkBack, checkBackLabel, checkFront,
          checkFrontLabel, checkNumber, checkNumberGroup, checkNumberLabel, closeButton,
          currentAmount, depositItemBottomSheetDialog, divider1, divider2, numberOfChecks,
          returnReason, status, statusIcon, statusLabel, submittedAmount);
    }
    // Turns the numeric ID into its package:type/name form. For example, a missing status_icon
    // yields a message ending in id/status_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
