/*
 * Binds the member transfer layout, whose root is a LinearLayout that holds eighteen named child
 * views: text views, AccessibleEditText inputs, ThemableImageView info buttons each with a
 * LinearLayout container, and a BodyFooterButtonView. inflate builds the layout without letting
 * the inflater attach it, adds it to parent only on request, and passes the root to bind. bind
 * searches all eighteen ids in the order the fields are declared and throws a NullPointerException
 * naming the first one it cannot find. Callers then read the public final fields directly; none of
 * them is reassigned after construction.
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

import com.welnemex.android.common.ui.widget.AccessibleEditText;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class ViewMemberTransferBinding implements ViewBinding {
  /**
   * This is the LinearLayout passed to bind; getRoot returns it, and every other field is found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final LinearLayout accountTypeContainer;

  /**
   * Each of the three info buttons (account type, member number, share number) is paired with its
   * own LinearLayout info container. Both are separate lookups, so dropping either one from the
   * layout makes bind fail.
   */
  @NonNull
  public final ThemableImageView accountTypeInfoButton;

  @NonNull
  public final LinearLayout accountTypeInfoContainer;

  @NonNull
  public final TextView accountTypeLabel;

  /**
   * Four inputs share the AccessibleEditText type (amount, member name, member number, share
   * number); each is its own lookup, cast to that class in bind.
   */
  @NonNull
  public final AccessibleEditText amountInput;

  @NonNull
  public final TextView fromAccountBalance;

  @NonNull
  public final TextView fromAccountName;

  @NonNull
  public final LinearLayout fromAccountNameBalanceContainer;

  @NonNull
  public final AccessibleEditText memberNameInput;

  @NonNull
  public final ThemableImageView memberNumberInfoButton;

  @NonNull
  public final LinearLayout memberNumberInfoContainer;

  @NonNull
  public final AccessibleEditText memberNumberInput;

  @NonNull
  public final ThemableImageView shareNumberInfoButton;

  @NonNull
  public final LinearLayout shareNumberInfoContainer;

  @NonNull
  public final AccessibleEditText shareNumberInput;

  @NonNull
  public final TextView shareNumberLabel;

  /**
   * This is the last id bind looks up, so it is reached only after all seventeen earlier lookups
   * succeed.
   */
  @NonNull
  public final BodyFooterButtonView submitButton;

  private ViewMemberTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView accountType,
      @NonNull LinearLayout accountTypeContainer, @NonNull ThemableImageView accountTypeInfoButton,
      @NonNull LinearLayout accountTypeInfoContainer, @NonNull TextView accountTypeLabel,
      @NonNull AccessibleEditText amountInput, @NonNull TextView fromAccountBalance,
      @NonNull TextView fromAccountName, @NonNull LinearLayout fromAccountNameBalanceContainer,
      @NonNull AccessibleEditText memberNameInput,
      @NonNull ThemableImageView memberNumberInfoButton,
      @NonNull LinearLayout memberNumberInfoContainer, @NonNull AccessibleEditText memberNumberInput,
      @NonNull ThemableImageView shareNumberInfoButton,
      @NonNull LinearLayout shareNumberInfoContainer, @NonNull AccessibleEditText shareNumberInput,
      @NonNull TextView shareNumberLabel, @NonNull BodyFooterButtonView submitButton) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.accountTypeContainer = accountTypeContainer;
    this.accountTypeInfoButton = accountTypeInfoButton;
    this.accountTypeInfoContainer = accountTypeInfoContainer;
    this.accountTypeLabel = accountTypeLabel;
    this.amountInput = amountInput;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountName = fromAccountName;
    this.fromAccountNameBalanceContainer = fromAccountNameBalanceContainer;
    this.memberNameInput = memberNameInput;
    this.memberNumberInfoButton = memberNumberInfoButton;
    this.memberNumberInfoContainer = memberNumberInfoContainer;
    this.memberNumberInput = memberNumberInput;
    this.shareNumberInfoButton = shareNumberInfoButton;
    this.shareNumberInfoContainer = shareNumberInfoContainer;
    this.shareNumberInput = shareNumberInput;
    this.shareNumberLabel = shareNumberLabel;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent only supplies layout params here,
    // and addView below attaches the root if requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_member_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberTransferBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Each lookup that returns null stores its id and
    // breaks, so the code after the block runs only on failure, and the return inside it is the
    // only success path. For example, with member_number_input missing, the first twelve lookups
    // succeed, id becomes R.id.member_number_input, and the remaining five are skipped.
    missingId: {
      TextView accountType = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_type);
      if (accountType == null) {
        id = R.id.account_type;
        break missingId;
      }

      LinearLayout accountTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.account_type_container);
      if (accountTypeContainer == null) {
        id = R.id.account_type_container;
        break missingId;
      }

      ThemableImageView accountTypeInfoButton = (ThemableImageView) ViewBindings.findChildViewById(rootView, R.id.account_type_info_button);
      if (accountTypeInfoButton == null) {
        id = R.id.account_type_info_button;
        break missingId;
      }

      LinearLayout accountTypeInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.account_type_info_container);
      if (accountTypeInfoContainer == null) {
        id = R.id.account_type_info_container;
        break missingId;
      }

      TextView accountTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_type_label);
      if (accountTypeLabel == null) {
        id = R.id.account_type_label;
        break missingId;
      }

      // The cast runs before the null check, so a view with this id of another class raises
      // ClassCastException rather than the missing-view error; casting a null result is harmless.
      AccessibleEditText amountInput = (AccessibleEditText) ViewBindings.findChildViewById(rootView, R.id.amount_input);
      if (amountInput == null) {
        id = R.id.amount_input;
        break missingId;
      }

      TextView fromAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.from_account_balance);
      if (fromAccountBalance == null) {
        id = R.id.from_account_balance;
        break missingId;
      }

      TextView fromAccountName = (TextView) ViewBindings.findChildViewById(rootView, R.id.from_account_name);
      if (fromAccountName == null) {
        id = R.id.from_account_name;
        break missingId;
      }

      LinearLayout fromAccountNameBalanceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.from_account_name_balance_container);
      if (fromAccountNameBalanceContainer == null) {
        id = R.id.from_account_name_balance_container;
        break missingId;
      }

      AccessibleEditText memberNameInput = (AccessibleEditText) ViewBindings.findChildViewById(rootView, R.id.member_name_input);
      if (memberNameInput == null) {
        id = R.id.member_name_input;
        break missingId;
      }

      ThemableImageView memberNumberInfoButton = (ThemableImageView) ViewBindings.findChildViewById(rootView, R.id.member_number_info_button);
      if (memberNumberInfoButton == null) {
        id = R.id.member_number_info_button;
        break missingId;
      }

      LinearLayout memberNumberInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.member_number_info_container);
      if (memberNumberInfoContainer == null) {
        id = R.id.member_number_info_container;
        break missingId;
      }

      AccessibleEditText memberNumberInput = (AccessibleEditText) ViewBindings.findChildViewById(rootView, R.id.member_number_input);
      if (memberNumberInput == null) {
        id = R.id.member_number_input;
        break missingId;
      }

      ThemableImageView shareNumberInfoButton = (ThemableImageView) ViewBindings.findChildViewById(rootView, R.id.share_number_info_button);
      if (shareNumberInfoButton == null) {
        id = R.id.share_number_info_button;
        break missingId;
      }

      LinearLayout shareNumberInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.share_number_info_container);
      if (shareNumberInfoContainer == null) {
        id = R.id.share_number_info_container;
        break missingId;
      }

      AccessibleEditText shareNumberInput = (AccessibleEditText) ViewBindings.findChildViewById(rootView, R.id.share_number_input);
      if (shareNumberInput == null) {
        id = R.id.share_number_input;
        break missingId;
      }

      TextView shareNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.share_number_label);
      if (shareNumberLabel == null) {
        id = R.id.share_number_label;
        break missingId;
      }

      BodyFooterButtonView submitButton = (BodyFooterButtonView) ViewBindings.findChildViewById(rootView, R.id.submit_button);
      if (submitButton == null) {
        id = R.id.submit_button;
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new ViewMemberTransferBinding((LinearLayout) rootView, accountType, accountTypeContainer,
          accountTypeInfoButton, accountTypeInfoContainer, accountTypeLabel, amountInput,
          fromAccountBalance, fromAccountName, fromAccountNameBalanceContainer, memberNameInput,
          memberNumberInfoButton, memberNumberInfoContainer, memberNumberInput,
          shareNumberInfoButton, shareNumberInfoContainer, shareNumberInput, shareNumberLabel,
          submitButton);
    }
    // The numeric id is turned into its package-qualified "id/entry" resource name, which is
    // appended to the fixed message before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
