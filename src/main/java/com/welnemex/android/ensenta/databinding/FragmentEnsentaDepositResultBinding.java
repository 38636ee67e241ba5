/*
 * Exposes the sixteen child views of the deposit-result layout as final typed fields, plus the
 * LinearLayout root through getRoot. The inflate overloads inflate
 * R.layout.fragment_ensenta_deposit_result and delegate to bind, and bind can also be called on a
 * root inflated elsewhere. bind checks each child in a fixed order and throws on the first one
 * absent, so construction is all or nothing. The constructor is private, so bind is the only way
 * to get an instance.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.DashedLineView;
import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaDepositResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView confirmationLabel;

  @NonNull
  public final DashedLineView dashedDivider1;

  @NonNull
  public final DashedLineView dashedDivider2;

  @NonNull
  public final TextView depositNote;

  /**
   * A ConstraintLayout Group, which sets visibility on all its referenced views together. One call
   * on this field therefore shows or hides several views that are also held in their own fields.
   */
  @NonNull
  public final Group depositNoteGroup;

  @NonNull
  public final TextView depositNoteLabel;

  @NonNull
  public final CallToActionButton doneButton;

  @NonNull
  public final TextView fundsAvailability;

  /**
   * A ConstraintLayout Barrier has no drawing of its own. It is a position that follows the
   * outermost edge of the views it references, and other views can be constrained to it.
   */
  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView numChecks;

  @NonNull
  public final TextView submissionDate;

  @NonNull
  public final TextView submissionDateLabel;

  @NonNull
  public final SuccessView success;

  private FragmentEnsentaDepositResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull TextView accountLabel, @NonNull TextView amount,
      @NonNull TextView confirmationLabel, @NonNull DashedLineView dashedDivider1,
      @NonNull DashedLineView dashedDivider2, @NonNull TextView depositNote,
      @NonNull Group depositNoteGroup, @NonNull TextView depositNoteLabel,
      @NonNull CallToActionButton doneButton, @NonNull TextView fundsAvailability,
      @NonNull Barrier labelBarrier, @NonNull TextView numChecks, @NonNull TextView submissionDate,
      @NonNull TextView submissionDateLabel, @NonNull SuccessView success) {
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.amount = amount;
    this.confirmationLabel = confirmationLabel;
    this.dashedDivider1 = dashedDivider1;
    this.dashedDivider2 = dashedDivider2;
    this.depositNote = depositNote;
    this.depositNoteGroup = depositNoteGroup;
    this.depositNoteLabel = depositNoteLabel;
    this.doneButton = doneButton;
    this.fundsAvailability = fundsAvailability;
    this.labelBarrier = labelBarrier;
    this.numChecks = numChecks;
    this.submissionDate = submissionDate;
    this.submissionDateLabel = submissionDateLabel;
    this.success = success;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent; the caller attaches it later or uses getRoot as a
   * fragment's view.
   */
  @NonNull
  public static FragmentEnsentaDepositResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. Attaching here would make inflate
    // return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_result, parent, false);
    // parent is @Nullable in the signature, yet this branch dereferences it, so attaching requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each step sets id before the lookup, so when a break leaves this block, id identifies
    // exactly the view that was not found.
    missingId: {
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

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.confirmation_label;
      TextView confirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLabel == null) {
        break missingId;
      }

      id = R.id.dashed_divider1;
      DashedLineView dashedDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (dashedDivider1 == null) {
        break missingId;
      }

      id = R.id.dashed_divider2;
      DashedLineView dashedDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (dashedDivider2 == null) {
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

      id = R.id.doneButton;
      CallToActionButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.funds_availability;
      TextView fundsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (fundsAvailability == null) {
        break missingId;
      }

      id = R.id.label_barrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      // Order matters only for error reporting. If both num_checks and success are missing, the
      // exception names num_checks because the search stops there.
      id = R.id.num_checks;
      TextView numChecks = ViewBindings.findChildViewById(rootView, id);
      if (numChecks == null) {
        break missingId;
      }

      id = R.id.submission_date;
      TextView submissionDate = ViewBindings.findChildViewById(rootView, id);
      if (submissionDate == null) {
        break missingId;
      }

      id = R.id.submission_date_label;
      TextView submissionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (submissionDateLabel == null) {
        break missingId;
      }

      id = R.id.success;
      SuccessView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      return new FragmentEnsentaDepositResultBinding((LinearLayout) rootView, account, accountLabel,
          amount, confirmationLabel, dashedDivider1, dashedDivider2, depositNote, depositNoteGroup,
          depositNoteLabel, doneButton, fundsAvailability, labelBarrier, numChecks, submissionDate,
          submissionDateLabel, success);
    }
    // Only reachable after a break. The numeric ID is turned into its resource name, for example
    // one ending in id/label_barrier, so the exception says which layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
