/*
 * Holds typed references to the views of the check-deposit layout, whose root is a ScrollView.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up sixteen child
 * views by resource ID in a fixed order and calls the private constructor only after every one of
 * them is found. The first ID that cannot be found ends the lookup and is named in a
 * NullPointerException, so callers get either a fully populated binding or an exception. Every
 * field is final and set once in the constructor, so the binding does not change after bind
 * returns.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EndCursorEditText;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.ensenta.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentEnsentaDepositBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to ScrollView, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountSelectionButton;

  @NonNull
  public final TextView amountPrompt;

  @NonNull
  public final MaterialButton captureCheckButton;

  @NonNull
  public final EndCursorEditText checkAmount;

  @NonNull
  public final FrameLayout checkAmountLayout;

  @NonNull
  public final TextView depositNote;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView endorsementMessage;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references in the layout,
   * so toggling this one field shows or hides several views together.
   */
  @NonNull
  public final Group endorsementMessageGroup;

  @NonNull
  public final ThemableImageView informationIcon;

  @NonNull
  public final Group limitMessageGroup;

  @NonNull
  public final TextView limitMessages;

  @NonNull
  public final TextView toLabel;

  private FragmentEnsentaDepositBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountBalance, @NonNull TextView accountSelectionButton,
      @NonNull TextView amountPrompt, @NonNull MaterialButton captureCheckButton,
      @NonNull EndCursorEditText checkAmount, @NonNull FrameLayout checkAmountLayout,
      @NonNull TextView depositNote, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView endorsementMessage,
      @NonNull Group endorsementMessageGroup, @NonNull ThemableImageView informationIcon,
      @NonNull Group limitMessageGroup, @NonNull TextView limitMessages, @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountSelectionButton = accountSelectionButton;
    this.amountPrompt = amountPrompt;
    this.captureCheckButton = captureCheckButton;
    this.checkAmount = checkAmount;
    this.checkAmountLayout = checkAmountLayout;
    this.depositNote = depositNote;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.endorsementMessage = endorsementMessage;
    this.endorsementMessageGroup = endorsementMessageGroup;
    this.informationIcon = informationIcon;
    this.limitMessageGroup = limitMessageGroup;
    this.limitMessages = limitMessages;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static FragmentEnsentaDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a failed lookup it still identifies the
    // missing view for the error message below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. Lookups
    // run in field order, so when several views are missing, the first one in this order is the
    // one reported.
    missingId: {
      id = R.id.account_balance;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when no view has the ID. The returned view is typed by the
      // variable it is assigned to, so a view of another class under this ID fails with a
      // ClassCastException.
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.account_selection_button;
      TextView accountSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionButton == null) {
        break missingId;
      }

      id = R.id.amount_prompt;
      TextView amountPrompt = ViewBindings.findChildViewById(rootView, id);
      if (amountPrompt == null) {
        break missingId;
      }

      id = R.id.capture_check_button;
      MaterialButton captureCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (captureCheckButton == null) {
        break missingId;
      }

      id = R.id.check_amount;
      EndCursorEditText checkAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkAmount == null) {
        break missingId;
      }

      id = R.id.check_amount_layout;
      FrameLayout checkAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAmountLayout == null) {
        break missingId;
      }

      id = R.id.deposit_note;
      TextView depositNote = ViewBindings.findChildViewById(rootView, id);
      if (depositNote == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.endorsement_message;
      TextView endorsementMessage = ViewBindings.findChildViewById(rootView, id);
      if (endorsementMessage == null) {
        break missingId;
      }

      id = R.id.endorsement_message_group;
      Group endorsementMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (endorsementMessageGroup == null) {
        break missingId;
      }

      id = R.id.information_icon;
      ThemableImageView informationIcon = ViewBindings.findChildViewById(rootView, id);
      if (informationIcon == null) {
        break missingId;
      }

      id = R.id.limit_message_group;
      Group limitMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (limitMessageGroup == null) {
        break missingId;
      }

      id = R.id.limit_messages;
      TextView limitMessages = ViewBindings.findChildViewById(rootView, id);
      if (limitMessages == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's root to be
      // a ScrollView.
      return new FragmentEnsentaDepositBinding((ScrollView) rootView, accountBalance,
          accountSelectionButton, amountPrompt, captureCheckButton, checkAmount, checkAmountLayout,
          depositNote, divider1, divider2, divider3, endorsementMessage, endorsementMessageGroup,
          informationIcon, limitMessageGroup, limitMessages, toLabel);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // to_label gives a message ending in id/to_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
