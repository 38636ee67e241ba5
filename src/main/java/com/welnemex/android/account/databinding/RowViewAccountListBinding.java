/*
 * Binds the account-list row layout, whose root is a CardSectionView, to typed fields for its
 * name, icon, amount, subtexts, progress bar, selection indicator and other parts. Either inflate
 * overload creates the row from its layout and passes the result to bind, which can also be called
 * directly on an already inflated row. bind looks up each required child in a fixed order, stops
 * at the first one absent and throws with its resource name; otherwise it hands every view to the
 * private constructor, which only stores them in final fields.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.account.view.LastUpdatedChronometer;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.CheckableConstraintLayout;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;

public final class RowViewAccountListBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final AccessibleTextView accountName;

  @NonNull
  public final ThemableImageView accountTypeIcon;

  @NonNull
  public final AccessibleTextView amount;

  @NonNull
  public final LastUpdatedChronometer amountLabel;

  /**
   * Same object as the root, cast from it in bind rather than searched for, so getRoot and this
   * field always return one view.
   */
  @NonNull
  public final CardSectionView cardSectionContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CheckableConstraintLayout row;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final LinearLayout subtextContainer;

  @NonNull
  public final LastUpdatedChronometer subtextOne;

  @NonNull
  public final LastUpdatedChronometer subtextThree;

  @NonNull
  public final LastUpdatedChronometer subtextTwo;

  private RowViewAccountListBinding(@NonNull CardSectionView rootView,
      @NonNull AccessibleTextView accountName, @NonNull ThemableImageView accountTypeIcon,
      @NonNull AccessibleTextView amount, @NonNull LastUpdatedChronometer amountLabel,
      @NonNull CardSectionView cardSectionContainer, @NonNull View divider,
      @NonNull ProgressBar progressBar, @NonNull CheckableConstraintLayout row,
      @NonNull View selectedIndicator, @NonNull LinearLayout subtextContainer,
      @NonNull LastUpdatedChronometer subtextOne, @NonNull LastUpdatedChronometer subtextThree,
      @NonNull LastUpdatedChronometer subtextTwo) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountTypeIcon = accountTypeIcon;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.cardSectionContainer = cardSectionContainer;
    this.divider = divider;
    this.progressBar = progressBar;
    this.row = row;
    this.selectedIndicator = selectedIndicator;
    this.subtextContainer = subtextContainer;
    this.subtextOne = subtextOne;
    this.subtextThree = subtextThree;
    this.subtextTwo = subtextTwo;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached; the caller must add it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build layout params suited to that parent
    // without attaching; attaching is done explicitly below, so a null parent with attachToParent
    // true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_view_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewAccountListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field-name order, so when several views are absent the earliest name is the
      // one reported: with divider and row both missing, the error names divider.
      id = R.id.account_name;
      // The lookup's type is inferred from the variable, so a view with this id but another class
      // fails with a ClassCastException rather than reaching the null check.
      AccessibleTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_type_icon;
      ThemableImageView accountTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIcon == null) {
        break missingId;
      }

      id = R.id.amount;
      AccessibleTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_label;
      LastUpdatedChronometer amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a CardSectionView throws ClassCastException here,
      // but only after the four lookups above have succeeded, so a missing earlier view is
      // reported first.
      CardSectionView cardSectionContainer = (CardSectionView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row;
      CheckableConstraintLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.subtext_container;
      LinearLayout subtextContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtextContainer == null) {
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

      // The root is passed twice, once as rootView for getRoot and once as cardSectionContainer.
      return new RowViewAccountListBinding((CardSectionView) rootView, accountName,
          accountTypeIcon, amount, amountLabel, cardSectionContainer, divider, progressBar, row,
          selectedIndicator, subtextContainer, subtextOne, subtextThree, subtextTwo);
    }
    // getResourceName gives the package:type/entry form, e.g. "…:id/subtext_two", so the message
    // names the layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
