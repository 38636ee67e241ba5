/*
 * Binds one deposit item row: a ConstraintLayout root with a title, a status text and icon, and
 * current and adjusted amount texts. inflate builds the row, optionally adds it to a parent, and
 * hands it to bind. bind fetches the five children by ID, reuses the root as
 * ensentaDepositHistoryDetailsItem, and throws with the resource name of the first missing child.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaDepositDetailsDepositItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjustedAmount;

  @NonNull
  public final TextView currentAmount;

  /**
   * The same object as rootView; it is not a separate child and needs no lookup.
   */
  @NonNull
  public final ConstraintLayout ensentaDepositHistoryDetailsItem;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ViewEnsentaDepositDetailsDepositItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adjustedAmount, @NonNull TextView currentAmount,
      @NonNull ConstraintLayout ensentaDepositHistoryDetailsItem, @NonNull ThemableImageView icon,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.adjustedAmount = adjustedAmount;
    this.currentAmount = currentAmount;
    this.ensentaDepositHistoryDetailsItem = ensentaDepositHistoryDetailsItem;
    this.icon = icon;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositDetailsDepositItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositDetailsDepositItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but left unattached, so the returned view is the row root. A
    // true attachToParent then adds it, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_ensenta_deposit_details_deposit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositDetailsDepositItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adjusted_amount;
      TextView adjustedAmount = ViewBindings.findChildViewById(rootView, id);
      if (adjustedAmount == null) {
        break missingId;
      }

      id = R.id.current_amount;
      TextView currentAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentAmount == null) {
        break missingId;
      }

      // Assigned between lookups in field order. As the cast root rather than a search result, it
      // cannot cause the missing-view error. A root that is not a ConstraintLayout throws
      // ClassCastException here, before icon is checked.
      ConstraintLayout ensentaDepositHistoryDetailsItem = (ConstraintLayout) rootView;

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again here, and both casts give the same object, so rootView and
      // ensentaDepositHistoryDetailsItem are identical.
      return new ViewEnsentaDepositDetailsDepositItemBinding((ConstraintLayout) rootView,
          adjustedAmount, currentAmount, ensentaDepositHistoryDetailsItem, icon, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
