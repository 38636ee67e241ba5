/*
 * Binds the row used while reordering accounts, a LinearLayoutCompat whose parts include the name,
 * amount, three subtext chronometers, a drag handle and a progress bar with its spacer. inflate
 * creates the row and passes it to bind; bind walks the required ids in field-name order, throws a
 * NullPointerException naming the first id with no matching child, and otherwise calls the private
 * constructor, which stores each view in a final field. The row field is the root itself, so it
 * needs no id lookup.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.account.view.LastUpdatedChronometer;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;

public final class RowViewReorderAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AccessibleTextView accountName;

  @NonNull
  public final AccessibleTextView amount;

  @NonNull
  public final LastUpdatedChronometer amountLabel;

  @NonNull
  public final ThemableImageView dragHandle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space progressSpace;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  /**
   * Same object as rootView, taken by casting the root in bind, unlike the row field of the
   * account-list row binding, which is a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat row;

  @NonNull
  public final LastUpdatedChronometer subtextOne;

  @NonNull
  public final LastUpdatedChronometer subtextThree;

  @NonNull
  public final LastUpdatedChronometer subtextTwo;

  private RowViewReorderAccountListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AccessibleTextView accountName, @NonNull AccessibleTextView amount,
      @NonNull LastUpdatedChronometer amountLabel, @NonNull ThemableImageView dragHandle,
      @NonNull ProgressBar progressBar, @NonNull Space progressSpace,
      @NonNull LinearLayoutCompat rightLayout, @NonNull LinearLayoutCompat row,
      @NonNull LastUpdatedChronometer subtextOne, @NonNull LastUpdatedChronometer subtextThree,
      @NonNull LastUpdatedChronometer subtextTwo) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.dragHandle = dragHandle;
    this.progressBar = progressBar;
    this.progressSpace = progressSpace;
    this.rightLayout = rightLayout;
    this.row = row;
    this.subtextOne = subtextOne;
    this.subtextThree = subtextThree;
    this.subtextTwo = subtextTwo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewReorderAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row comes back detached and without container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewReorderAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; a non-null parent only guides layout
    // params, and attaching is done by addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.row_view_reorder_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewReorderAccountListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first missing id: with drag_handle and subtext_one both absent, the
      // message names drag_handle.
      id = R.id.account_name;
      AccessibleTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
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

      id = R.id.drag_handle;
      // A child with the drag_handle id that is not a ThemableImageView fails the implicit cast on
      // assignment with ClassCastException.
      ThemableImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_space;
      // Even an empty Space is required; a layout without progress_space fails binding here.
      Space progressSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressSpace == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayoutCompat rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root is cast here, after seven lookups; if it is not a LinearLayoutCompat,
      // ClassCastException is thrown only when those lookups all succeeded, otherwise the
      // missing-id error wins.
      LinearLayoutCompat row = (LinearLayoutCompat) rootView;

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

      // rootView and row receive the same object, so getRoot() == row holds for every instance.
      return new RowViewReorderAccountListBinding((LinearLayoutCompat) rootView, accountName, amount,
          amountLabel, dragHandle, progressBar, progressSpace, rightLayout, row, subtextOne,
          subtextThree, subtextTwo);
    }
    // Example message: "Missing required view with ID: …:id/subtext_two" when only that
    // chronometer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
