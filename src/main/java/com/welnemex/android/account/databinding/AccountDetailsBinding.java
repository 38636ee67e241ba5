/*
 * Binds the account details layout, whose root is a FrameLayout, to typed references for
 * twenty-four child views, so callers can reach them without doing their own ID lookups. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing view to
 * bind. Both routes end in bind, which looks up every child by ID and then builds the holder
 * through the private constructor. Every listed child is required: the first ID that cannot be
 * found stops binding with a NullPointerException naming that ID, so a partly filled binding is
 * never returned.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.account.view.LastUpdatedChronometer;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.OverlayImageView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.google.android.material.card.MaterialCardView;

public final class AccountDetailsBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so a layout with a different root type fails there with a ClassCastException.
   */
  private final FrameLayout rootView;

  /**
   * Each public field below is final and is assigned once by the constructor from bind's lookups,
   * so none is null in a returned binding. Callers cannot reassign the fields, but the views
   * themselves stay mutable.
   */
  public final RecyclerView accountDetailsMenu;

  public final RecyclerView accountMetaData;

  public final TextView accountName;

  public final ProgressBar accountSyncing;

  public final OverlayImageView alertIndicator;

  public final AccessibleTextView amount;

  public final LinearLayout amountContainer;

  public final LastUpdatedChronometer amountLabel;

  public final LinearLayout amountLabelContainer;

  public final ThemableImageView amountLabelInfoIcon;

  public final MaterialCardView balanceHeader;

  public final RelativeLayout container;

  public final NestedScrollView content;

  public final ConstraintLayout fullServiceCreditCardPayment;

  public final ProgressView loadingView;

  public final CallToActionButton payButton;

  public final AccessibleTextView paymentAmountText;

  public final AccessibleTextView paymentDueDateText;

  public final LinearLayout primaryInfoButton;

  public final Space spacer;

  public final LastUpdatedChronometer subtextOne;

  public final LastUpdatedChronometer subtextThree;

  public final LastUpdatedChronometer subtextTwo;

  public final TextView visibleForDays;

  /**
   * Private, so instances come only from bind, after every argument has been found. Arguments are
   * stored exactly as passed, in the same order as the fields are declared.
   */
  private AccountDetailsBinding(FrameLayout rootView, RecyclerView accountDetailsMenu,
      RecyclerView accountMetaData, TextView accountName, ProgressBar accountSyncing,
      OverlayImageView alertIndicator, AccessibleTextView amount, LinearLayout amountContainer,
      LastUpdatedChronometer amountLabel, LinearLayout amountLabelContainer,
      ThemableImageView amountLabelInfoIcon, MaterialCardView balanceHeader, RelativeLayout container,
      NestedScrollView content, ConstraintLayout fullServiceCreditCardPayment,
      ProgressView loadingView, CallToActionButton payButton, AccessibleTextView paymentAmountText,
      AccessibleTextView paymentDueDateText, LinearLayout primaryInfoButton, Space spacer,
      LastUpdatedChronometer subtextOne, LastUpdatedChronometer subtextThree,
      LastUpdatedChronometer subtextTwo, TextView visibleForDays) {
    this.rootView = rootView;
    this.accountDetailsMenu = accountDetailsMenu;
    this.accountMetaData = accountMetaData;
    this.accountName = accountName;
    this.accountSyncing = accountSyncing;
    this.alertIndicator = alertIndicator;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.amountLabelContainer = amountLabelContainer;
    this.amountLabelInfoIcon = amountLabelInfoIcon;
    this.balanceHeader = balanceHeader;
    this.container = container;
    this.content = content;
    this.fullServiceCreditCardPayment = fullServiceCreditCardPayment;
    this.loadingView = loadingView;
    this.payButton = payButton;
    this.paymentAmountText = paymentAmountText;
    this.paymentDueDateText = paymentDueDateText;
    this.primaryInfoButton = primaryInfoButton;
    this.spacer = spacer;
    this.subtextOne = subtextOne;
    this.subtextThree = subtextThree;
    this.subtextTwo = subtextTwo;
    this.visibleForDays = visibleForDays;
  }

  /**
   * Returns the FrameLayout that bind received; the covariant return type narrows the View
   * declared by the ViewBinding contract.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the layout gets no parent layout params and is not attached
   * anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // inflater returns the layout's own root rather than the parent. bind must search and cast
    // that root, not the parent.
    View root = inflater.inflate(R.layout.account_details, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView. The root
    // is attached before bind runs, so a later bind failure leaves the view already added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID in id before searching, so when a lookup breaks out, id still holds
    // the exact ID that was not found.
    missingId: {
      // Lookups run in field order and stop at the first gap. For example, if both amount and
      // spacer are absent, the exception names amount and spacer is never searched.
      id = R.id.account_details_menu;
      // ViewBindings.findChildViewById returns null when no view under the root has the ID. The
      // result is assigned to the declared type without an instanceof check, so a view of another
      // class under this ID fails with a ClassCastException.
      RecyclerView accountDetailsMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsMenu == null) {
        break missingId;
      }

      id = R.id.account_meta_data;
      RecyclerView accountMetaData = ViewBindings.findChildViewById(rootView, id);
      if (accountMetaData == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_syncing;
      ProgressBar accountSyncing = ViewBindings.findChildViewById(rootView, id);
      if (accountSyncing == null) {
        break missingId;
      }

      id = R.id.alert_indicator;
      OverlayImageView alertIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alertIndicator == null) {
        break missingId;
      }

      id = R.id.amount;
      AccessibleTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_container;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amount_label;
      LastUpdatedChronometer amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_label_container;
      LinearLayout amountLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelContainer == null) {
        break missingId;
      }

      id = R.id.amount_label_info_icon;
      ThemableImageView amountLabelInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelInfoIcon == null) {
        break missingId;
      }

      id = R.id.balance_header;
      // The card is found by ID like any other child; its own children are not bound separately
      // through it, but are looked up from the root as well.
      MaterialCardView balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.full_service_credit_card_payment;
      ConstraintLayout fullServiceCreditCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (fullServiceCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pay_button;
      CallToActionButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_amount_text;
      AccessibleTextView paymentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.payment_due_date_text;
      AccessibleTextView paymentDueDateText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueDateText == null) {
        break missingId;
      }

      id = R.id.primary_info_button;
      LinearLayout primaryInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.subtext_one;
      LastUpdatedChronometer subtextOne = ViewBindings.findChildViewById(rootView, id);
      if (subtextOne == null) {
        break missingId;
      }

      id = R.id.subtext_three;
      LastUpdatedChronometer subtextThree = ViewBindings.findChildViewById(rootView, id);
      if (subtextThree == null) {
        break missingId;
      }

      id = R.id.subtext_two;
      LastUpdatedChronometer subtextTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtextTwo == null) {
        break missingId;
      }

      // The last required lookup; once it passes, the break path cannot be taken and id is not
      // read again.
      id = R.id.visible_for_days;
      TextView visibleForDays = ViewBindings.findChildViewById(rootView, id);
      if (visibleForDays == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting the root to FrameLayout throws a
      // ClassCastException if the layout's root has another type.
      return new AccountDetailsBinding((FrameLayout) rootView, accountDetailsMenu, accountMetaData,
          accountName, accountSyncing, alertIndicator, amount, amountContainer, amountLabel,
          amountLabelContainer, amountLabelInfoIcon, balanceHeader, container, content,
          fullServiceCreditCardPayment, loadingView, payButton, paymentAmountText,
          paymentDueDateText, primaryInfoButton, spacer, subtextOne, subtextThree, subtextTwo,
          visibleForDays);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry, so a
    // missing account_name yields a name ending in id/account_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by that resource
    // name, so the failure shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
