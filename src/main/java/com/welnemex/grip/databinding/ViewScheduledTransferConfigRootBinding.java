/*
 * Binds the scheduled-transfer configuration layout to typed references, so callers reach its 47
 * child views as final fields instead of repeated id lookups. inflate adds the layout's views into
 * a parent that the caller supplies, then passes that same parent to bind, so the parent becomes
 * the binding's root. bind is public and can also be called directly on a hierarchy that already
 * holds these views. bind looks up each id in a fixed order and builds the binding only when every
 * lookup succeeds; the first id it cannot find ends the search with a NullPointerException that
 * names it. Each view reference is set once in the constructor and never changes.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;
import com.welnemex.grip.view.process.ProcessAmountEditingView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * Each instance is immutable: the only way to obtain one is through bind, and every view field is
 * final and was checked for null before the constructor ran.
 */
public final class ViewScheduledTransferConfigRootBinding implements ViewBinding {
  /**
   * The view that was passed to bind. When the binding comes from inflate, this is the caller's
   * parent group, not a view that the layout created.
   */
  @NonNull
  private final View rootView;

  /**
   * Like dateDivider, memoDivider and typeDivider, this is typed as plain View, so only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View accountDivider;

  /**
   * Each field's type matches the class that bind's assignment casts the lookup result to, so
   * changing a widget's class in the layout means changing this type as well.
   */
  @NonNull
  public final LinearLayout bottomSectionContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final ThemableImageView dateDropDownArrow;

  @NonNull
  public final LinearLayout dateDueDateContainer;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final LinearLayout extraOptionsContainer;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final ConstraintLayout frequencyContainer;

  @NonNull
  public final ThemableImageView frequencyDropDownArrow;

  @NonNull
  public final TextView frequencyLabel;

  @NonNull
  public final TextView fromAccount;

  @NonNull
  public final LinearLayout fromAccountBalanceContainer;

  @NonNull
  public final ConstraintLayout fromAccountContainer;

  @NonNull
  public final ThemableImageView fromAccountDropDownArrow;

  @NonNull
  public final TextView fromAccountInfo;

  @NonNull
  public final TextView fromAccountLabel;

  @NonNull
  public final LinearLayout fromAccountParentContainer;

  /**
   * Typed as android.widget.Space, which only reserves room in the layout; visibility and layout
   * params are the useful handles on it.
   */
  @NonNull
  public final Space fromAccountSpace;

  @NonNull
  public final TextView fromAccountWarning;

  @NonNull
  public final LinearLayout fromAccountWarningWithInfo;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final LinearLayout fromNameBalanceContainer;

  @NonNull
  public final ThemableImageView infoIcon;

  /**
   * memo is the inner edit field and memoContainer (below) is the TextInputLayout that wraps it;
   * text is read and set through memo, and hints or errors go through the container.
   */
  @NonNull
  public final TextInputEditText memo;

  @NonNull
  public final TextInputLayout memoContainer;

  @NonNull
  public final View memoDivider;

  @NonNull
  public final Button moreOptionsToggle;

  @NonNull
  public final CallToActionButton submitTransfer;

  @NonNull
  public final ThemableImageView swapAccounts;

  @NonNull
  public final TextView toAccount;

  @NonNull
  public final ConstraintLayout toAccountContainer;

  @NonNull
  public final ThemableImageView toAccountDropDownArrow;

  @NonNull
  public final TextView toAccountInfo;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final LinearLayout toNameBalanceContainer;

  /**
   * Project-specific amount editor, looked up by its own class, so the layout must declare exactly
   * this type (or a subclass) at this id.
   */
  @NonNull
  public final ProcessAmountEditingView transferAmount;

  @NonNull
  public final TextView transferHeaderInfo;

  @NonNull
  public final TextView type;

  /**
   * Unlike dateContainer, frequencyContainer and the two account containers, which are
   * ConstraintLayouts, this container is a RelativeLayout, so layout-param code written for the
   * others does not carry over.
   */
  @NonNull
  public final RelativeLayout typeContainer;

  @NonNull
  public final View typeDivider;

  @NonNull
  public final TextView typeLabel;

  /**
   * Private, so bind is the only caller. The parameters follow the same alphabetical order as the
   * fields and as bind's argument list. Many adjacent parameters share a type (for example a run
   * of TextViews), so if an argument is moved in one place and not the other, it compiles but
   * silently binds the wrong view.
   */
  private ViewScheduledTransferConfigRootBinding(@NonNull View rootView,
      @NonNull View accountDivider, @NonNull LinearLayout bottomSectionContainer,
      @NonNull TextView date, @NonNull ConstraintLayout dateContainer, @NonNull View dateDivider,
      @NonNull ThemableImageView dateDropDownArrow, @NonNull LinearLayout dateDueDateContainer,
      @NonNull TextView dateLabel, @NonNull TextView disclaimer, @NonNull TextView dueDate,
      @NonNull LinearLayout extraOptionsContainer, @NonNull TextView fee,
      @NonNull TextView frequency, @NonNull ConstraintLayout frequencyContainer,
      @NonNull ThemableImageView frequencyDropDownArrow, @NonNull TextView frequencyLabel,
      @NonNull TextView fromAccount, @NonNull LinearLayout fromAccountBalanceContainer,
      @NonNull ConstraintLayout fromAccountContainer,
      @NonNull ThemableImageView fromAccountDropDownArrow, @NonNull TextView fromAccountInfo,
      @NonNull TextView fromAccountLabel, @NonNull LinearLayout fromAccountParentContainer,
      @NonNull Space fromAccountSpace, @NonNull TextView fromAccountWarning,
      @NonNull LinearLayout fromAccountWarningWithInfo, @NonNull TextView fromLabel,
      @NonNull LinearLayout fromNameBalanceContainer, @NonNull ThemableImageView infoIcon,
      @NonNull TextInputEditText memo, @NonNull TextInputLayout memoContainer,
      @NonNull View memoDivider, @NonNull Button moreOptionsToggle,
      @NonNull CallToActionButton submitTransfer, @NonNull ThemableImageView swapAccounts,
      @NonNull TextView toAccount, @NonNull ConstraintLayout toAccountContainer,
      @NonNull ThemableImageView toAccountDropDownArrow, @NonNull TextView toAccountInfo,
      @NonNull TextView toLabel, @NonNull LinearLayout toNameBalanceContainer,
      @NonNull ProcessAmountEditingView transferAmount, @NonNull TextView transferHeaderInfo,
      @NonNull TextView type, @NonNull RelativeLayout typeContainer, @NonNull View typeDivider,
      @NonNull TextView typeLabel) {
    // Plain one-to-one copies. The @NonNull promise on each field depends on bind having already
    // rejected any null lookup.
    this.rootView = rootView;
    this.accountDivider = accountDivider;
    this.bottomSectionContainer = bottomSectionContainer;
    this.date = date;
    this.dateContainer = dateContainer;
    this.dateDivider = dateDivider;
    this.dateDropDownArrow = dateDropDownArrow;
    this.dateDueDateContainer = dateDueDateContainer;
    this.dateLabel = dateLabel;
    this.disclaimer = disclaimer;
    this.dueDate = dueDate;
    this.extraOptionsContainer = extraOptionsContainer;
    this.fee = fee;
    this.frequency = frequency;
    this.frequencyContainer = frequencyContainer;
    this.frequencyDropDownArrow = frequencyDropDownArrow;
    this.frequencyLabel = frequencyLabel;
    this.fromAccount = fromAccount;
    this.fromAccountBalanceContainer = fromAccountBalanceContainer;
    this.fromAccountContainer = fromAccountContainer;
    this.fromAccountDropDownArrow = fromAccountDropDownArrow;
    this.fromAccountInfo = fromAccountInfo;
    this.fromAccountLabel = fromAccountLabel;
    this.fromAccountParentContainer = fromAccountParentContainer;
    this.fromAccountSpace = fromAccountSpace;
    this.fromAccountWarning = fromAccountWarning;
    this.fromAccountWarningWithInfo = fromAccountWarningWithInfo;
    this.fromLabel = fromLabel;
    this.fromNameBalanceContainer = fromNameBalanceContainer;
    this.infoIcon = infoIcon;
    this.memo = memo;
    this.memoContainer = memoContainer;
    this.memoDivider = memoDivider;
    this.moreOptionsToggle = moreOptionsToggle;
    this.submitTransfer = submitTransfer;
    this.swapAccounts = swapAccounts;
    this.toAccount = toAccount;
    this.toAccountContainer = toAccountContainer;
    this.toAccountDropDownArrow = toAccountDropDownArrow;
    this.toAccountInfo = toAccountInfo;
    this.toLabel = toLabel;
    this.toNameBalanceContainer = toNameBalanceContainer;
    this.transferAmount = transferAmount;
    this.transferHeaderInfo = transferHeaderInfo;
    this.type = type;
    this.typeContainer = typeContainer;
    this.typeDivider = typeDivider;
    this.typeLabel = typeLabel;
  }

  /**
   * Returns the parent that was bound, not a child that the layout created, so adding this root
   * elsewhere moves the whole parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout straight into parent and binds against parent, so parent is required and
   * becomes getRoot().
   */
  @NonNull
  public static ViewScheduledTransferConfigRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views with nowhere to attach and nothing for bind to
    // search, so the call fails at once with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate with a non-null root attaches the new views to that
    // root. The return value is ignored because the root is already known.
    inflater.inflate(R.layout.view_scheduled_transfer_config_root, parent);
    // bind searches all of parent's children, including any that were there before this call. If
    // bind throws, the views just inflated stay attached to parent.
    return bind(parent);
  }

  /**
   * Builds a binding over an existing hierarchy, or throws if any of the required ids is absent
   * beneath rootView.
   */
  @NonNull
  public static ViewScheduledTransferConfigRootBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path, so the constructor
    // call at the end runs only when all 47 lookups return non-null views.
    missingId: {
      id = R.id.account_divider;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so rootView's own id never matches here.
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      // An absent id gives null here. A view that exists but has a different class from the
      // declared type throws ClassCastException on this assignment instead, so the missing-view
      // message never covers that case.
      if (accountDivider == null) {
        break missingId;
      }

      id = R.id.bottom_section_container;
      LinearLayout bottomSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionContainer == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields. Only the first missing id is
      // reported, so if date and fee are both absent, the message names date and the search stops
      // before reaching fee.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_divider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.date_drop_down_arrow;
      ThemableImageView dateDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dateDropDownArrow == null) {
        break missingId;
      }

      id = R.id.date_due_date_container;
      LinearLayout dateDueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateDueDateContainer == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.extra_options_container;
      LinearLayout extraOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionsContainer == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.frequency_container;
      ConstraintLayout frequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (frequencyContainer == null) {
        break missingId;
      }

      id = R.id.frequency_drop_down_arrow;
      ThemableImageView frequencyDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDropDownArrow == null) {
        break missingId;
      }

      id = R.id.frequency_label;
      TextView frequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLabel == null) {
        break missingId;
      }

      id = R.id.from_account;
      TextView fromAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromAccount == null) {
        break missingId;
      }

      id = R.id.from_account_balance_container;
      LinearLayout fromAccountBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountBalanceContainer == null) {
        break missingId;
      }

      id = R.id.from_account_container;
      ConstraintLayout fromAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountContainer == null) {
        break missingId;
      }

      id = R.id.from_account_drop_down_arrow;
      ThemableImageView fromAccountDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountDropDownArrow == null) {
        break missingId;
      }

      id = R.id.from_account_info;
      TextView fromAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountInfo == null) {
        break missingId;
      }

      id = R.id.from_account_label;
      TextView fromAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountLabel == null) {
        break missingId;
      }

      id = R.id.from_account_parent_container;
      LinearLayout fromAccountParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountParentContainer == null) {
        break missingId;
      }

      id = R.id.from_account_space;
      Space fromAccountSpace = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountSpace == null) {
        break missingId;
      }

      id = R.id.from_account_warning;
      TextView fromAccountWarning = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountWarning == null) {
        break missingId;
      }

      id = R.id.from_account_warning_with_info;
      LinearLayout fromAccountWarningWithInfo = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountWarningWithInfo == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.from_name_balance_container;
      LinearLayout fromNameBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (fromNameBalanceContainer == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ThemableImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // memo and memoContainer are looked up separately by id, even though one normally sits
      // inside the other; both ids must be present.
      id = R.id.memo;
      TextInputEditText memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.memo_container;
      TextInputLayout memoContainer = ViewBindings.findChildViewById(rootView, id);
      if (memoContainer == null) {
        break missingId;
      }

      id = R.id.memo_divider;
      View memoDivider = ViewBindings.findChildViewById(rootView, id);
      if (memoDivider == null) {
        break missingId;
      }

      id = R.id.more_options_toggle;
      Button moreOptionsToggle = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsToggle == null) {
        break missingId;
      }

      id = R.id.submit_transfer;
      CallToActionButton submitTransfer = ViewBindings.findChildViewById(rootView, id);
      if (submitTransfer == null) {
        break missingId;
      }

      id = R.id.swap_accounts;
      ThemableImageView swapAccounts = ViewBindings.findChildViewById(rootView, id);
      if (swapAccounts == null) {
        break missingId;
      }

      id = R.id.to_account;
      TextView toAccount = ViewBindings.findChildViewById(rootView, id);
      if (toAccount == null) {
        break missingId;
      }

      id = R.id.to_account_container;
      ConstraintLayout toAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (toAccountContainer == null) {
        break missingId;
      }

      id = R.id.to_account_drop_down_arrow;
      ThemableImageView toAccountDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (toAccountDropDownArrow == null) {
        break missingId;
      }

      id = R.id.to_account_info;
      TextView toAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (toAccountInfo == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_name_balance_container;
      LinearLayout toNameBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (toNameBalanceContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view error if the view at this id is
      // not a ProcessAmountEditingView.
      id = R.id.transfer_amount;
      ProcessAmountEditingView transferAmount = ViewBindings.findChildViewById(rootView, id);
      if (transferAmount == null) {
        break missingId;
      }

      id = R.id.transfer_header_info;
      TextView transferHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (transferHeaderInfo == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_container;
      RelativeLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.type_divider;
      View typeDivider = ViewBindings.findChildViewById(rootView, id);
      if (typeDivider == null) {
        break missingId;
      }

      // Last of the lookups. A newly added required view needs a line in this sequence, a field, a
      // constructor parameter and an argument in the call below.
      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. Arguments are listed in
      // constructor-parameter order.
      return new ViewScheduledTransferConfigRootBinding(rootView, accountDivider,
          bottomSectionContainer, date, dateContainer, dateDivider, dateDropDownArrow,
          dateDueDateContainer, dateLabel, disclaimer, dueDate, extraOptionsContainer, fee,
          frequency, frequencyContainer, frequencyDropDownArrow, frequencyLabel, fromAccount,
          fromAccountBalanceContainer, fromAccountContainer, fromAccountDropDownArrow,
          fromAccountInfo, fromAccountLabel, fromAccountParentContainer, fromAccountSpace,
          fromAccountWarning, fromAccountWarningWithInfo, fromLabel, fromNameBalanceContainer,
          infoIcon, memo, memoContainer, memoDivider, moreOptionsToggle, submitTransfer,
          swapAccounts, toAccount, toAccountContainer, toAccountDropDownArrow, toAccountInfo,
          toLabel, toNameBalanceContainer, transferAmount, transferHeaderInfo, type, typeContainer,
          typeDivider, typeLabel);
    }
    // Reached only through a break. getResourceName turns the stored id into the
    // package:type/entry form, so a missing date gives a message ending in "<package>:id/date".
    String missingId =
        rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to recover from a mismatched layout
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
