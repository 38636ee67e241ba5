/*
 * Binds the row_interactive_transfers_account layout to typed references for its account name,
 * type icon, amount, amount label, divider, progress bar, inner row, subtext container and three
 * subtext chronometers. Its root is a CardSectionView, which also fills the cardSectionContainer
 * field. Both inflate overloads inflate the layout, attach it to a parent when asked, and then
 * defer to bind. bind resolves the eleven looked-up children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so no partly filled binding is ever
 * built.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.view.LastUpdatedChronometer;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class RowInteractiveTransfersAccountBinding implements ViewBinding {
  /**
   * Same object as cardSectionContainer; kept private and reached through getRoot.
   */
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
   * Not looked up: bind fills it by casting the root, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final CardSectionView cardSectionContainer;

  /**
   * Typed as plain View, so a view of any class carrying the divider id in the layout satisfies
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final LinearLayout subtextContainer;

  @NonNull
  public final LastUpdatedChronometer subtextOne;

  @NonNull
  public final LastUpdatedChronometer subtextThree;

  @NonNull
  public final LastUpdatedChronometer subtextTwo;

  private RowInteractiveTransfersAccountBinding(@NonNull CardSectionView rootView,
      @NonNull AccessibleTextView accountName, @NonNull ThemableImageView accountTypeIcon,
      @NonNull AccessibleTextView amount, @NonNull LastUpdatedChronometer amountLabel,
      @NonNull CardSectionView cardSectionContainer, @NonNull View divider,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout row,
      @NonNull LinearLayout subtextContainer, @NonNull LastUpdatedChronometer subtextOne,
      @NonNull LastUpdatedChronometer subtextThree, @NonNull LastUpdatedChronometer subtextTwo) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountTypeIcon = accountTypeIcon;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.cardSectionContainer = cardSectionContainer;
    this.divider = divider;
    this.progressBar = progressBar;
    this.row = row;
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
  public static RowInteractiveTransfersAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInteractiveTransfersAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row itself, while the parent
    // still supplies layout parameters; the manual attach below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_interactive_transfers_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInteractiveTransfersAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.account_name;
      // findChildViewById infers its return type from the assignment target, so a view of the
      // wrong class under this id fails here with ClassCastException rather than returning null.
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

      // The root itself is the container, so it is cast instead of searched for; this cast throws
      // ClassCastException if the layout root is not a CardSectionView.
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
      ConstraintLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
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

      return new RowInteractiveTransfersAccountBinding((CardSectionView) rootView, accountName,
          accountTypeIcon, amount, amountLabel, cardSectionContainer, divider, progressBar, row,
          subtextContainer, subtextOne, subtextThree, subtextTwo);
    }
    // Runs only after a break; for example, if account_name and account_type_icon resolve but
    // amount does not, id holds R.id.amount and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
