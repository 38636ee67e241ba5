/*
 * Holds typed references to the views of the view_external_transfer_account_details_root layout,
 * so callers can reach the account texts, the two amount entries, the alert and message texts and
 * the submit button without repeated id lookups. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. bind checks every required id in a fixed order, so
 * any instance it returns has all twelve child references set. The root must be a LinearLayout,
 * and getRoot hands it back so the caller can place it in a screen.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.ThemableTextView;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.AmountEntryEditText;
import com.welnemex.grip.widget.KeyboardListeningTextInputEditText;

public final class ViewExternalTransferAccountDetailsRootBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyboardListeningTextInputEditText accountName;

  @NonNull
  public final AppCompatTextView accountNumber;

  @NonNull
  public final AppCompatTextView accountType;

  @NonNull
  public final ThemableTextView alert;

  @NonNull
  public final AmountEntryEditText amountOne;

  @NonNull
  public final AmountEntryEditText amountTwo;

  @NonNull
  public final LinearLayoutCompat amountsContainer;

  @NonNull
  public final AppCompatTextView institutionName;

  @NonNull
  public final ThemableTextView message;

  @NonNull
  public final AppCompatTextView routingNumber;

  @NonNull
  public final LinearLayoutCompat routingNumberContainer;

  @NonNull
  public final CallToActionButton submitButton;

  private ViewExternalTransferAccountDetailsRootBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardListeningTextInputEditText accountName,
      @NonNull AppCompatTextView accountNumber, @NonNull AppCompatTextView accountType,
      @NonNull ThemableTextView alert, @NonNull AmountEntryEditText amountOne,
      @NonNull AmountEntryEditText amountTwo, @NonNull LinearLayoutCompat amountsContainer,
      @NonNull AppCompatTextView institutionName, @NonNull ThemableTextView message,
      @NonNull AppCompatTextView routingNumber,
      @NonNull LinearLayoutCompat routingNumberContainer,
      @NonNull CallToActionButton submitButton) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.alert = alert;
    this.amountOne = amountOne;
    this.amountTwo = amountTwo;
    this.amountsContainer = amountsContainer;
    this.institutionName = institutionName;
    this.message = message;
    this.routingNumber = routingNumber;
    this.routingNumberContainer = routingNumberContainer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExternalTransferAccountDetailsRootBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExternalTransferAccountDetailsRootBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; the view is added by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_external_transfer_account_details_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExternalTransferAccountDetailsRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // not found. Lookups stop at the first miss. For example, if amount_two is absent but every
    // earlier view exists, id ends as R.id.amount_two, and only that view is reported.
    missingId: {
      id = R.id.account_name;
      KeyboardListeningTextInputEditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      AppCompatTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_type;
      AppCompatTextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.alert;
      ThemableTextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.amount_one;
      AmountEntryEditText amountOne = ViewBindings.findChildViewById(rootView, id);
      if (amountOne == null) {
        break missingId;
      }

      id = R.id.amount_two;
      AmountEntryEditText amountTwo = ViewBindings.findChildViewById(rootView, id);
      if (amountTwo == null) {
        break missingId;
      }

      id = R.id.amounts_container;
      LinearLayoutCompat amountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountsContainer == null) {
        break missingId;
      }

      id = R.id.institution_name;
      AppCompatTextView institutionName = ViewBindings.findChildViewById(rootView, id);
      if (institutionName == null) {
        break missingId;
      }

      id = R.id.message;
      ThemableTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.routing_number;
      AppCompatTextView routingNumber = ViewBindings.findChildViewById(rootView, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_container;
      LinearLayoutCompat routingNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberContainer == null) {
        break missingId;
      }

      id = R.id.submit_button;
      CallToActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new ViewExternalTransferAccountDetailsRootBinding((LinearLayout) rootView, accountName,
          accountNumber, accountType, alert, amountOne, amountTwo, amountsContainer, institutionName,
          message, routingNumber, routingNumberContainer, submitButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the exception message names the layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
