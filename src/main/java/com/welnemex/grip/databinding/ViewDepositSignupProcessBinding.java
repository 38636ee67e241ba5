/*
 * Binds the deposit sign-up process screen, whose layout is inflated directly into the caller's
 * parent, which then acts as the root. bind resolves ten children: three scrollable sections
 * (welcome, user info, and account selection with its header and footer), plus the submit button
 * and success view. It returns them only when all are present. Lookups follow a fixed order, so
 * the first missing ID ends the search and is named in the error even if later ones are missing
 * too.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositEnrollmentWelcomeView;
import com.welnemex.grip.widget.deposit.DepositSignUpAccountSelectionView;
import com.welnemex.grip.widget.deposit.DepositSignUpUserInfoView;

public final class ViewDepositSignupProcessBinding implements ViewBinding {
  /**
   * When created through inflate this is the parent ViewGroup given by the caller, not a view
   * built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountSelectionHeader;

  @NonNull
  public final DepositSignUpAccountSelectionView depositAccountSelection;

  @NonNull
  public final FrameLayout depositAccountSelectionFooter;

  @NonNull
  public final NestedScrollView depositAccountSelectionParent;

  @NonNull
  public final ScrollView depositSignupInfoParent;

  @NonNull
  public final ScrollView depositSignupWelcomeParent;

  @NonNull
  public final DepositSignUpUserInfoView depositUserInfo;

  @NonNull
  public final DepositEnrollmentWelcomeView depositWelcome;

  @NonNull
  public final CallToActionButton submit;

  @NonNull
  public final SuccessView success;

  private ViewDepositSignupProcessBinding(@NonNull View rootView,
      @NonNull TextView accountSelectionHeader,
      @NonNull DepositSignUpAccountSelectionView depositAccountSelection,
      @NonNull FrameLayout depositAccountSelectionFooter,
      @NonNull NestedScrollView depositAccountSelectionParent,
      @NonNull ScrollView depositSignupInfoParent,
      @NonNull ScrollView depositSignupWelcomeParent,
      @NonNull DepositSignUpUserInfoView depositUserInfo,
      @NonNull DepositEnrollmentWelcomeView depositWelcome, @NonNull CallToActionButton submit,
      @NonNull SuccessView success) {
    this.rootView = rootView;
    this.accountSelectionHeader = accountSelectionHeader;
    this.depositAccountSelection = depositAccountSelection;
    this.depositAccountSelectionFooter = depositAccountSelectionFooter;
    this.depositAccountSelectionParent = depositAccountSelectionParent;
    this.depositSignupInfoParent = depositSignupInfoParent;
    this.depositSignupWelcomeParent = depositSignupWelcomeParent;
    this.depositUserInfo = depositUserInfo;
    this.depositWelcome = depositWelcome;
    this.submit = submit;
    this.success = success;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositSignupProcessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added to it and it is what bind
    // searches; null throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent without an attach flag makes LayoutInflater attach the inflated views to
    // it; the return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.view_deposit_signup_process, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDepositSignupProcessBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    // id is assigned before each lookup so that on a break it names the view not found. For
    // example, with deposit_welcome absent, the error reports deposit_welcome and submit and
    // success are never looked up.
    missingId: {
      id = R.id.account_selection_header;
      TextView accountSelectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionHeader == null) {
        break missingId;
      }

      id = R.id.deposit_account_selection;
      DepositSignUpAccountSelectionView depositAccountSelection = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountSelection == null) {
        break missingId;
      }

      id = R.id.deposit_account_selection_footer;
      FrameLayout depositAccountSelectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountSelectionFooter == null) {
        break missingId;
      }

      // The account selection section's parent is a NestedScrollView, while the other two section
      // parents are ScrollView; a view of the wrong class under any of these IDs throws
      // ClassCastException at the assignment rather than the missing-view error.
      id = R.id.deposit_account_selection_parent;
      NestedScrollView depositAccountSelectionParent = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountSelectionParent == null) {
        break missingId;
      }

      id = R.id.deposit_signup_info_parent;
      ScrollView depositSignupInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (depositSignupInfoParent == null) {
        break missingId;
      }

      id = R.id.deposit_signup_welcome_parent;
      ScrollView depositSignupWelcomeParent = ViewBindings.findChildViewById(rootView, id);
      if (depositSignupWelcomeParent == null) {
        break missingId;
      }

      id = R.id.deposit_user_info;
      DepositSignUpUserInfoView depositUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (depositUserInfo == null) {
        break missingId;
      }

      id = R.id.deposit_welcome;
      DepositEnrollmentWelcomeView depositWelcome = ViewBindings.findChildViewById(rootView, id);
      if (depositWelcome == null) {
        break missingId;
      }

      id = R.id.submit;
      CallToActionButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.success;
      SuccessView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // No cast narrows the root, so any View passed to bind can serve as root as long as all ten
      // children are found beneath it.
      return new ViewDepositSignupProcessBinding((View) rootView, accountSelectionHeader,
          depositAccountSelection, depositAccountSelectionFooter, depositAccountSelectionParent,
          depositSignupInfoParent, depositSignupWelcomeParent, depositUserInfo, depositWelcome,
          submit, success);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
