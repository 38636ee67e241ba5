/*
 * Binds one deposit-history row layout to typed fields: amount, date and title TextViews, a status
 * icon and status text, a divider, and the root CardSectionView itself. inflate always delegates
 * to bind. bind checks each child id in field order and throws a NullPointerException naming the
 * first missing one. getRoot and ensentaDepositHistoryItem both refer to the same root view
 * object.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaDepositHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView depositTitle;

  @NonNull
  public final View divider;

  /**
   * Holds the same view as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final CardSectionView ensentaDepositHistoryItem;

  /**
   * The view under status_icon must be a ThemableImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ThemableImageView statusIcon;

  @NonNull
  public final TextView statusText;

  private ViewEnsentaDepositHistoryItemBinding(@NonNull CardSectionView rootView,
      @NonNull TextView amount, @NonNull TextView date, @NonNull TextView depositTitle,
      @NonNull View divider, @NonNull CardSectionView ensentaDepositHistoryItem,
      @NonNull ThemableImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.depositTitle = depositTitle;
    this.divider = divider;
    this.ensentaDepositHistoryItem = ensentaDepositHistoryItem;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below; passing true with a null parent cannot
    // succeed.
    View root = inflater.inflate(R.layout.view_ensenta_deposit_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out with id naming that view. For
      // example, a missing date is reported even if status_text is also absent.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deposit_title;
      TextView depositTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, not searched for, so id is left unchanged. This step can only fail with
      // ClassCastException and never reaches the missing-id report.
      CardSectionView ensentaDepositHistoryItem = (CardSectionView) rootView;

      id = R.id.status_icon;
      ThemableImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView is cast again here, so it and ensentaDepositHistoryItem end up as one object.
      return new ViewEnsentaDepositHistoryItemBinding((CardSectionView) rootView, amount, date,
          depositTitle, divider, ensentaDepositHistoryItem, statusIcon, statusText);
    }
    // Only reached through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
