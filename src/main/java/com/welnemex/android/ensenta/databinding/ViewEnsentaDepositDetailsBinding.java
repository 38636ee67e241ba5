/*
 * Binds the deposit-details layout: a ConstraintLayout root with text views for account, amounts,
 * confirmation, status, submission, note and check count, plus their labels. It also holds two
 * dashed dividers, a status icon, three Groups and a Barrier. Both inflate overloads lead into
 * bind. bind fetches all twenty-one children one after another in alphabetical ID order and throws
 * on the first absent one, so a partly matching layout never yields a binding. The Group fields
 * let callers show or hide the views each group references in one call.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.DashedLineView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaDepositDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView adjustedAmount;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group adjustmentAmountGroup;

  @NonNull
  public final TextView confirmation;

  @NonNull
  public final TextView confirmationLabel;

  /**
   * Group like adjustmentAmountGroup; the views it references follow its visibility.
   */
  @NonNull
  public final Group confirmationNumberGroup;

  @NonNull
  public final TextView currentAmount;

  @NonNull
  public final TextView depositNote;

  /**
   * Group like adjustmentAmountGroup; the views it references follow its visibility.
   */
  @NonNull
  public final Group depositNoteGroup;

  @NonNull
  public final TextView depositNoteLabel;

  @NonNull
  public final DashedLineView divider1;

  @NonNull
  public final DashedLineView divider2;

  /**
   * A Barrier draws nothing and takes its position from the edge of the views it references.
   */
  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView numberOfChecks;

  @NonNull
  public final TextView status;

  /**
   * Typed as ThemableImageView, so the layout must declare that class. The lookup result is cast
   * on assignment, and a plain ImageView would throw ClassCastException in bind.
   */
  @NonNull
  public final ThemableImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView submitted;

  @NonNull
  public final TextView submittedAmount;

  @NonNull
  public final TextView submittedLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null. The
   * argument order must match the order bind passes.
   */
  private ViewEnsentaDepositDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView accountLabel, @NonNull TextView adjustedAmount,
      @NonNull Group adjustmentAmountGroup, @NonNull TextView confirmation,
      @NonNull TextView confirmationLabel, @NonNull Group confirmationNumberGroup,
      @NonNull TextView currentAmount, @NonNull TextView depositNote,
      @NonNull Group depositNoteGroup, @NonNull TextView depositNoteLabel,
      @NonNull DashedLineView divider1, @NonNull DashedLineView divider2,
      @NonNull Barrier labelBarrier, @NonNull TextView numberOfChecks, @NonNull TextView status,
      @NonNull ThemableImageView statusIcon, @NonNull TextView statusLabel,
      @NonNull TextView submitted, @NonNull TextView submittedAmount,
      @NonNull TextView submittedLabel) {
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.adjustedAmount = adjustedAmount;
    this.adjustmentAmountGroup = adjustmentAmountGroup;
    this.confirmation = confirmation;
    this.confirmationLabel = confirmationLabel;
    this.confirmationNumberGroup = confirmationNumberGroup;
    this.currentAmount = currentAmount;
    this.depositNote = depositNote;
    this.depositNoteGroup = depositNoteGroup;
    this.depositNoteLabel = depositNoteLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.labelBarrier = labelBarrier;
    this.numberOfChecks = numberOfChecks;
    this.status = status;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.submitted = submitted;
    this.submittedAmount = submittedAmount;
    this.submittedLabel = submittedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped. Callers that need them should
    // use the three-argument overload with the intended parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than parent.
    // bind needs that root, because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_ensenta_deposit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read only after the block, so the error always names
    // the view that was missing.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, and with several views missing only the first is
      // reported. For example, if both status and account are missing, account is named.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.adjusted_amount;
      TextView adjustedAmount = ViewBindings.findChildViewById(rootView, id);
      if (adjustedAmount == null) {
        break missingId;
      }

      id = R.id.adjustment_amount_group;
      Group adjustmentAmountGroup = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentAmountGroup == null) {
        break missingId;
      }

      id = R.id.confirmation;
      TextView confirmation = ViewBindings.findChildViewById(rootView, id);
      if (confirmation == null) {
        break missingId;
      }

      id = R.id.confirmation_label;
      TextView confirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLabel == null) {
        break missingId;
      }

      id = R.id.confirmation_number_group;
      Group confirmationNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmationNumberGroup == null) {
        break missingId;
      }

      id = R.id.current_amount;
      TextView currentAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.deposit_note;
      TextView depositNote = ViewBindings.findChildViewById(rootView, id);
      if (depositNote == null) {
        break missingId;
      }

      id = R.id.deposit_note_group;
      Group depositNoteGroup = ViewBindings.findChildViewById(rootView, id);
      if (depositNoteGroup == null) {
        break missingId;
      }

      id = R.id.deposit_note_label;
      TextView depositNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositNoteLabel == null) {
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

      id = R.id.label_barrier;
      // Group and Barrier are ConstraintLayout helper views, but they are found by ID like any
      // other child.
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.number_of_checks;
      TextView numberOfChecks = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChecks == null) {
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

      id = R.id.submitted;
      TextView submitted = ViewBindings.findChildViewById(rootView, id);
      if (submitted == null) {
        break missingId;
      }

      id = R.id.submitted_amount;
      TextView submittedAmount = ViewBindings.findChildViewById(rootView, id);
      if (submittedAmount == null) {
        break missingId;
      }

      id = R.id.submitted_label;
      TextView submittedLabel = ViewBindings.findChildViewById(rootView, id);
      if (submittedLabel == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups pass, so a missing view is reported
      // before a wrong root type would be.
      return new ViewEnsentaDepositDetailsBinding((ConstraintLayout) rootView, account,
          accountLabel, adjustedAmount, adjustmentAmountGroup, confirmation, confirmationLabel,
          confirmationNumberGroup, currentAmount, depositNote, depositNoteGroup, depositNoteLabel,
          divider1, divider2, labelBarrier, numberOfChecks, status, statusIcon, statusLabel,
          submitted, submittedAmount, submittedLabel);
    }
    // getResourceName yields the full package:type/entry form, so the message carries the package
    // as well as the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
