/*
 * Gives typed access to the views of the fragment_ach_details_content layout. The inflate
 * overloads build the view tree from that layout and pass its root to bind, which looks up
 * twenty-seven views by id and stores them, together with the LinearLayout root, in the final
 * fields of one immutable object. Callers either inflate a new tree or bind one that is already
 * inflated; every field is set once in the constructor and never changes. If any expected id is
 * absent, bind throws a NullPointerException naming that id instead of returning a partly filled
 * binding.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class FragmentAchDetailsContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; each public field below
   * holds a view that bind found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are final and marked non-null because bind builds the binding only after
   * every lookup has returned a view.
   */
  @NonNull
  public final BodyFooterButtonView approve;

  @NonNull
  public final LinearLayout batchControls;

  @NonNull
  public final AccessibleTextView code;

  @NonNull
  public final TextView commaDivider;

  @NonNull
  public final AccessibleTextView companyName;

  @NonNull
  public final AccessibleTextView creditAmount;

  @NonNull
  public final AccessibleTextView creditLabel;

  @NonNull
  public final AccessibleTextView debitAmount;

  /**
   * Typed as plain View, so any view class found under this id is accepted; bind only requires
   * that the id exists.
   */
  @NonNull
  public final View debitCreditDivider;

  @NonNull
  public final AccessibleTextView debitLabel;

  @NonNull
  public final AccessibleTextView effectiveDate;

  @NonNull
  public final RelativeLayout effectiveDateContainer;

  @NonNull
  public final View effectiveDateDivider;

  @NonNull
  public final ThemableImageView effectiveDateDropDownArrow;

  @NonNull
  public final AccessibleTextView effectiveDateSelect;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AccessibleTextView name;

  @NonNull
  public final AccessibleTextView offsetAccount;

  @NonNull
  public final RelativeLayout offsetAccountContainer;

  @NonNull
  public final View offsetAccountDivider;

  @NonNull
  public final ThemableImageView offsetAccountDropDownArrow;

  @NonNull
  public final AccessibleTextView offsetAccountSelect;

  @NonNull
  public final AccessibleTextView preInitMessage;

  @NonNull
  public final AccessibleTextView resetAmount;

  @NonNull
  public final FrameLayout resetAmountContainer;

  @NonNull
  public final View resetAmountDivider;

  @NonNull
  public final SwitchCompat resetAmountSwitch;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * each argument is stored in the field of the same name.
   */
  private FragmentAchDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull BodyFooterButtonView approve, @NonNull LinearLayout batchControls,
      @NonNull AccessibleTextView code, @NonNull TextView commaDivider,
      @NonNull AccessibleTextView companyName, @NonNull AccessibleTextView creditAmount,
      @NonNull AccessibleTextView creditLabel, @NonNull AccessibleTextView debitAmount,
      @NonNull View debitCreditDivider, @NonNull AccessibleTextView debitLabel,
      @NonNull AccessibleTextView effectiveDate,
      @NonNull RelativeLayout effectiveDateContainer, @NonNull View effectiveDateDivider,
      @NonNull ThemableImageView effectiveDateDropDownArrow,
      @NonNull AccessibleTextView effectiveDateSelect, @NonNull LinearLayout errorContainer,
      @NonNull AccessibleTextView name, @NonNull AccessibleTextView offsetAccount,
      @NonNull RelativeLayout offsetAccountContainer, @NonNull View offsetAccountDivider,
      @NonNull ThemableImageView offsetAccountDropDownArrow,
      @NonNull AccessibleTextView offsetAccountSelect,
      @NonNull AccessibleTextView preInitMessage, @NonNull AccessibleTextView resetAmount,
      @NonNull FrameLayout resetAmountContainer, @NonNull View resetAmountDivider,
      @NonNull SwitchCompat resetAmountSwitch) {
    this.rootView = rootView;
    this.approve = approve;
    this.batchControls = batchControls;
    this.code = code;
    this.commaDivider = commaDivider;
    this.companyName = companyName;
    this.creditAmount = creditAmount;
    this.creditLabel = creditLabel;
    this.debitAmount = debitAmount;
    this.debitCreditDivider = debitCreditDivider;
    this.debitLabel = debitLabel;
    this.effectiveDate = effectiveDate;
    this.effectiveDateContainer = effectiveDateContainer;
    this.effectiveDateDivider = effectiveDateDivider;
    this.effectiveDateDropDownArrow = effectiveDateDropDownArrow;
    this.effectiveDateSelect = effectiveDateSelect;
    this.errorContainer = errorContainer;
    this.name = name;
    this.offsetAccount = offsetAccount;
    this.offsetAccountContainer = offsetAccountContainer;
    this.offsetAccountDivider = offsetAccountDivider;
    this.offsetAccountDropDownArrow = offsetAccountDropDownArrow;
    this.offsetAccountSelect = offsetAccountSelect;
    this.preInitMessage = preInitMessage;
    this.resetAmount = resetAmount;
    this.resetAmountContainer = resetAmountContainer;
    this.resetAmountDivider = resetAmountDivider;
    this.resetAmountSwitch = resetAmountSwitch;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
   * from a container; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentAchDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given: the parent only supplies
    // layout parameters for the root, and attaching is done explicitly below so that root is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_ach_details_content, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first id that is not found, so the error names
   * only that id; for example, if both code and name are missing, the message names code because
   * it is checked third and name seventeenth. The root is cast to LinearLayout only after every
   * lookup succeeds, so a root of another type throws ClassCastException at the return.
   */
  @NonNull
  public static FragmentAchDetailsContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block acts as a jump target: a failed lookup breaks out with id still holding
    // the id that was searched for, and the only exit that returns a binding is inside the block.
    missingId: {
      // id is reassigned before each lookup so that, when a break happens, it names the view that
      // was being searched for.
      id = R.id.approve;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // id throws ClassCastException here instead of yielding null.
      BodyFooterButtonView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.batch_controls;
      LinearLayout batchControls = ViewBindings.findChildViewById(rootView, id);
      if (batchControls == null) {
        break missingId;
      }

      id = R.id.code;
      AccessibleTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.comma_divider;
      TextView commaDivider = ViewBindings.findChildViewById(rootView, id);
      if (commaDivider == null) {
        break missingId;
      }

      id = R.id.company_name;
      AccessibleTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.credit_amount;
      AccessibleTextView creditAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.credit_label;
      AccessibleTextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.debit_amount;
      AccessibleTextView debitAmount = ViewBindings.findChildViewById(rootView, id);
      if (debitAmount == null) {
        break missingId;
      }

      id = R.id.debit_credit_divider;
      View debitCreditDivider = ViewBindings.findChildViewById(rootView, id);
      if (debitCreditDivider == null) {
        break missingId;
      }

      id = R.id.debit_label;
      AccessibleTextView debitLabel = ViewBindings.findChildViewById(rootView, id);
      if (debitLabel == null) {
        break missingId;
      }

      id = R.id.effective_date;
      AccessibleTextView effectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDate == null) {
        break missingId;
      }

      id = R.id.effective_date_container;
      RelativeLayout effectiveDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateContainer == null) {
        break missingId;
      }

      id = R.id.effective_date_divider;
      View effectiveDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateDivider == null) {
        break missingId;
      }

      id = R.id.effective_date_drop_down_arrow;
      ThemableImageView effectiveDateDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateDropDownArrow == null) {
        break missingId;
      }

      id = R.id.effective_date_select;
      AccessibleTextView effectiveDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateSelect == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.name;
      AccessibleTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offset_account;
      AccessibleTextView offsetAccount = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccount == null) {
        break missingId;
      }

      id = R.id.offset_account_container;
      RelativeLayout offsetAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccountContainer == null) {
        break missingId;
      }

      id = R.id.offset_account_divider;
      View offsetAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccountDivider == null) {
        break missingId;
      }

      id = R.id.offset_account_drop_down_arrow;
      ThemableImageView offsetAccountDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccountDropDownArrow == null) {
        break missingId;
      }

      id = R.id.offset_account_select;
      AccessibleTextView offsetAccountSelect = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccountSelect == null) {
        break missingId;
      }

      id = R.id.pre_init_message;
      AccessibleTextView preInitMessage = ViewBindings.findChildViewById(rootView, id);
      if (preInitMessage == null) {
        break missingId;
      }

      id = R.id.reset_amount;
      AccessibleTextView resetAmount = ViewBindings.findChildViewById(rootView, id);
      if (resetAmount == null) {
        break missingId;
      }

      id = R.id.reset_amount_container;
      FrameLayout resetAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetAmountContainer == null) {
        break missingId;
      }

      id = R.id.reset_amount_divider;
      View resetAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (resetAmountDivider == null) {
        break missingId;
      }

      id = R.id.reset_amount_switch;
      SwitchCompat resetAmountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (resetAmountSwitch == null) {
        break missingId;
      }

      // Every local is non-null at this point, because any null would already have left the block.
      return new FragmentAchDetailsContentBinding((LinearLayout) rootView, approve, batchControls,
          code, commaDivider, companyName, creditAmount, creditLabel, debitAmount,
          debitCreditDivider, debitLabel, effectiveDate, effectiveDateContainer,
          effectiveDateDivider, effectiveDateDropDownArrow, effectiveDateSelect, errorContainer,
          name, offsetAccount, offsetAccountContainer, offsetAccountDivider,
          offsetAccountDropDownArrow, offsetAccountSelect, preInitMessage, resetAmount,
          resetAmountContainer, resetAmountDivider, resetAmountSwitch);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the root's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
