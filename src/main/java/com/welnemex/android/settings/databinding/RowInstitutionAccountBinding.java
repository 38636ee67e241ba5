/*
 * Wraps one inflated row_institution_account tree, whose root is a LinearLayout, and exposes 29
 * required child views as public final fields. A caller gets an instance in one of two ways: from
 * inflate, which builds the tree from the layout resource and hands its root to bind, or from bind
 * directly on a tree it already holds. bind looks up every child by id in a fixed order. It builds
 * the object only when every lookup succeeds, and otherwise throws with the resource name of the
 * first id it could not find. The fields never change after construction, so an instance is a
 * fixed handle onto one row's views.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EndCursorEditText;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.settings.R;

/**
 * The constructor is private, so bind is the only way to build an instance, and every instance has
 * passed all of bind's lookups.
 */
public final class RowInstitutionAccountBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, kept private and handed out only through getRoot with
   * its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field, like every public field here, is non-null once an instance exists, because bind
   * throws rather than construct when any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout accountHeader;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView alertManagementCaption;

  /**
   * The type is the project's own ProgressBar from common.ui.widget, not
   * android.widget.ProgressBar. If the view under alert_management_progress is of another class,
   * the assignment in bind fails with a ClassCastException instead of reaching the missing-view
   * check.
   */
  @NonNull
  public final ProgressBar alertManagementProgress;

  @NonNull
  public final ConstraintLayout alertManagementRow;

  @NonNull
  public final TextView alertManagementTitle;

  @NonNull
  public final Button documentEnrollmentButton;

  @NonNull
  public final TextView documentEnrollmentLabel;

  @NonNull
  public final ConstraintLayout documentEnrollmentRow;

  @NonNull
  public final Button documentLinkButton;

  @NonNull
  public final TextView documentLinkLabel;

  @NonNull
  public final ConstraintLayout documentLinkRow;

  @NonNull
  public final TextView lowFundsAmountCurrencySymbol;

  /**
   * This field is the EndCursorEditText widget from common.ui.widget. As with every typed field,
   * the view under its id must be of this class, or bind throws a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final EndCursorEditText lowFundsAmountInput;

  @NonNull
  public final TextView lowFundsAmountLabel;

  @NonNull
  public final ConstraintLayout lowFundsAmountRow;

  @NonNull
  public final TextView lowFundsToggleLabel;

  @NonNull
  public final ConstraintLayout lowFundsToggleRow;

  @NonNull
  public final SwitchCompat lowFundsToggleToggle;

  @NonNull
  public final TextView overdraftProtectionLinkLabel;

  @NonNull
  public final ConstraintLayout overdraftProtectionLinkRow;

  @NonNull
  public final TextView renameAccount;

  @NonNull
  public final TextView showBalanceAndActivityLabel;

  @NonNull
  public final ConstraintLayout showBalanceAndActivityRow;

  @NonNull
  public final SwitchCompat showBalanceAndActivityToggle;

  @NonNull
  public final TextView showInAppLabel;

  @NonNull
  public final ConstraintLayout showInAppRow;

  @NonNull
  public final SwitchCompat showInAppToggle;

  /**
   * The parameters follow the same order as the fields. Many parameters share a type (TextView,
   * ConstraintLayout, SwitchCompat), so a swapped argument in bind would still compile and would
   * silently bind the wrong view.
   */
  private RowInstitutionAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountHeader, @NonNull TextView accountName,
      @NonNull TextView accountNumber, @NonNull TextView alertManagementCaption,
      @NonNull ProgressBar alertManagementProgress, @NonNull ConstraintLayout alertManagementRow,
      @NonNull TextView alertManagementTitle, @NonNull Button documentEnrollmentButton,
      @NonNull TextView documentEnrollmentLabel, @NonNull ConstraintLayout documentEnrollmentRow,
      @NonNull Button documentLinkButton, @NonNull TextView documentLinkLabel,
      @NonNull ConstraintLayout documentLinkRow, @NonNull TextView lowFundsAmountCurrencySymbol,
      @NonNull EndCursorEditText lowFundsAmountInput, @NonNull TextView lowFundsAmountLabel,
      @NonNull ConstraintLayout lowFundsAmountRow, @NonNull TextView lowFundsToggleLabel,
      @NonNull ConstraintLayout lowFundsToggleRow, @NonNull SwitchCompat lowFundsToggleToggle,
      @NonNull TextView overdraftProtectionLinkLabel,
      @NonNull ConstraintLayout overdraftProtectionLinkRow, @NonNull TextView renameAccount,
      @NonNull TextView showBalanceAndActivityLabel,
      @NonNull ConstraintLayout showBalanceAndActivityRow,
      @NonNull SwitchCompat showBalanceAndActivityToggle, @NonNull TextView showInAppLabel,
      @NonNull ConstraintLayout showInAppRow, @NonNull SwitchCompat showInAppToggle) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.alertManagementCaption = alertManagementCaption;
    this.alertManagementProgress = alertManagementProgress;
    this.alertManagementRow = alertManagementRow;
    this.alertManagementTitle = alertManagementTitle;
    this.documentEnrollmentButton = documentEnrollmentButton;
    this.documentEnrollmentLabel = documentEnrollmentLabel;
    this.documentEnrollmentRow = documentEnrollmentRow;
    this.documentLinkButton = documentLinkButton;
    this.documentLinkLabel = documentLinkLabel;
    this.documentLinkRow = documentLinkRow;
    this.lowFundsAmountCurrencySymbol = lowFundsAmountCurrencySymbol;
    this.lowFundsAmountInput = lowFundsAmountInput;
    this.lowFundsAmountLabel = lowFundsAmountLabel;
    this.lowFundsAmountRow = lowFundsAmountRow;
    this.lowFundsToggleLabel = lowFundsToggleLabel;
    this.lowFundsToggleRow = lowFundsToggleRow;
    this.lowFundsToggleToggle = lowFundsToggleToggle;
    this.overdraftProtectionLinkLabel = overdraftProtectionLinkLabel;
    this.overdraftProtectionLinkRow = overdraftProtectionLinkRow;
    this.renameAccount = renameAccount;
    this.showBalanceAndActivityLabel = showBalanceAndActivityLabel;
    this.showBalanceAndActivityRow = showBalanceAndActivityRow;
    this.showBalanceAndActivityToggle = showBalanceAndActivityToggle;
    this.showInAppLabel = showInAppLabel;
    this.showInAppRow = showInAppRow;
    this.showInAppToggle = showInAppToggle;
  }

  /**
   * The return type narrows the View required by ViewBinding to LinearLayout, so callers get the
   * root's concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false means the root gets no layout params from a parent and is not
   * attached to anything; the caller must add it to a container itself.
   */
  @NonNull
  public static RowInstitutionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInstitutionAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so LayoutInflater returns the row's own root rather
    // than the parent. The parent is still passed so that the root gets layout params generated by
    // it, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.row_institution_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the row root, not the parent, so all lookups search only this row's subtree.
    return bind(root);
  }

  /**
   * Worked case: if account_header and account_name are found but account_number is not, id still
   * holds R.id.account_number at the break. The thrown message then ends with that id's resource
   * name, and no binding object is created.
   */
  @NonNull
  public static RowInstitutionAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; reaching the return
    // inside it means all 29 lookups found a view. The looked-up locals go out of scope at the
    // block's end, so only id is left for the error message.
    missingId: {
      id = R.id.account_header;
      // findChildViewById returns null if rootView is not a ViewGroup. Otherwise it asks each
      // direct child in turn to find the id among itself and its descendants. The root itself is
      // never matched, and the first hit in child order wins.
      ConstraintLayout accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.alert_management_caption;
      TextView alertManagementCaption = ViewBindings.findChildViewById(rootView, id);
      if (alertManagementCaption == null) {
        break missingId;
      }

      id = R.id.alert_management_progress;
      // The generic return is cast to the declared local type at this assignment, so a wrong view
      // class surfaces here as a ClassCastException rather than as a null.
      ProgressBar alertManagementProgress = ViewBindings.findChildViewById(rootView, id);
      if (alertManagementProgress == null) {
        break missingId;
      }

      id = R.id.alert_management_row;
      ConstraintLayout alertManagementRow = ViewBindings.findChildViewById(rootView, id);
      if (alertManagementRow == null) {
        break missingId;
      }

      id = R.id.alert_management_title;
      TextView alertManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertManagementTitle == null) {
        break missingId;
      }

      id = R.id.document_enrollment_button;
      Button documentEnrollmentButton = ViewBindings.findChildViewById(rootView, id);
      if (documentEnrollmentButton == null) {
        break missingId;
      }

      id = R.id.document_enrollment_label;
      TextView documentEnrollmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentEnrollmentLabel == null) {
        break missingId;
      }

      id = R.id.document_enrollment_row;
      ConstraintLayout documentEnrollmentRow = ViewBindings.findChildViewById(rootView, id);
      if (documentEnrollmentRow == null) {
        break missingId;
      }

      id = R.id.document_link_button;
      Button documentLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (documentLinkButton == null) {
        break missingId;
      }

      id = R.id.document_link_label;
      TextView documentLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentLinkLabel == null) {
        break missingId;
      }

      id = R.id.document_link_row;
      ConstraintLayout documentLinkRow = ViewBindings.findChildViewById(rootView, id);
      if (documentLinkRow == null) {
        break missingId;
      }

      id = R.id.low_funds_amount_currency_symbol;
      TextView lowFundsAmountCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (lowFundsAmountCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.low_funds_amount_input;
      // This is the same typed-lookup rule, applied to the common.ui.widget EndCursorEditText
      // class.
      EndCursorEditText lowFundsAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (lowFundsAmountInput == null) {
        break missingId;
      }

      id = R.id.low_funds_amount_label;
      TextView lowFundsAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowFundsAmountLabel == null) {
        break missingId;
      }

      id = R.id.low_funds_amount_row;
      ConstraintLayout lowFundsAmountRow = ViewBindings.findChildViewById(rootView, id);
      if (lowFundsAmountRow == null) {
        break missingId;
      }

      id = R.id.low_funds_toggle_label;
      TextView lowFundsToggleLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowFundsToggleLabel == null) {
        break missingId;
      }

      id = R.id.low_funds_toggle_row;
      ConstraintLayout lowFundsToggleRow = ViewBindings.findChildViewById(rootView, id);
      if (lowFundsToggleRow == null) {
        break missingId;
      }

      id = R.id.low_funds_toggle_toggle;
      // A SwitchCompat lookup is strict about class like every other lookup: a plain Switch under
      // this id would fail the assignment.
      SwitchCompat lowFundsToggleToggle = ViewBindings.findChildViewById(rootView, id);
      if (lowFundsToggleToggle == null) {
        break missingId;
      }

      id = R.id.overdraft_protection_link_label;
      TextView overdraftProtectionLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (overdraftProtectionLinkLabel == null) {
        break missingId;
      }

      id = R.id.overdraft_protection_link_row;
      ConstraintLayout overdraftProtectionLinkRow = ViewBindings.findChildViewById(rootView, id);
      if (overdraftProtectionLinkRow == null) {
        break missingId;
      }

      id = R.id.rename_account;
      TextView renameAccount = ViewBindings.findChildViewById(rootView, id);
      if (renameAccount == null) {
        break missingId;
      }

      id = R.id.show_balance_and_activity_label;
      TextView showBalanceAndActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (showBalanceAndActivityLabel == null) {
        break missingId;
      }

      id = R.id.show_balance_and_activity_row;
      ConstraintLayout showBalanceAndActivityRow = ViewBindings.findChildViewById(rootView, id);
      if (showBalanceAndActivityRow == null) {
        break missingId;
      }

      id = R.id.show_balance_and_activity_toggle;
      SwitchCompat showBalanceAndActivityToggle = ViewBindings.findChildViewById(rootView, id);
      if (showBalanceAndActivityToggle == null) {
        break missingId;
      }

      id = R.id.show_in_app_label;
      TextView showInAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (showInAppLabel == null) {
        break missingId;
      }

      id = R.id.show_in_app_row;
      ConstraintLayout showInAppRow = ViewBindings.findChildViewById(rootView, id);
      if (showInAppRow == null) {
        break missingId;
      }

      id = R.id.show_in_app_toggle;
      SwitchCompat showInAppToggle = ViewBindings.findChildViewById(rootView, id);
      if (showInAppToggle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a root of another
      // class throws a ClassCastException here even when all ids were present.
      return new RowInstitutionAccountBinding((LinearLayout) rootView, accountHeader, accountName,
          accountNumber, alertManagementCaption, alertManagementProgress, alertManagementRow,
          alertManagementTitle, documentEnrollmentButton, documentEnrollmentLabel,
          documentEnrollmentRow, documentLinkButton, documentLinkLabel, documentLinkRow,
          lowFundsAmountCurrencySymbol, lowFundsAmountInput, lowFundsAmountLabel,
          lowFundsAmountRow, lowFundsToggleLabel, lowFundsToggleRow, lowFundsToggleToggle,
          overdraftProtectionLinkLabel, overdraftProtectionLinkRow, renameAccount,
          showBalanceAndActivityLabel, showBalanceAndActivityRow, showBalanceAndActivityToggle,
          showInAppLabel, showInAppRow, showInAppToggle);
    }
    // getResourceName resolves the int id through the root's Resources into the package:type/entry
    // form, which makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never holds a partly bound row; the failure reaches whoever
    // called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
