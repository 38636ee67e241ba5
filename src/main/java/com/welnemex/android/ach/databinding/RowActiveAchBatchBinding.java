/*
 * Inflates an active ACH batch row whose root is a CardSectionView, and binds its five TextViews
 * and one divider View to typed fields. Both inflate overloads feed bind, which resolves the six
 * children by id in declared order. If one is not found, bind throws a NullPointerException naming
 * the first missing id, so a returned row binding is always complete.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ach.R;
import com.welnemex.android.common.ui.widget.CardSectionView;

public final class RowActiveAchBatchBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView batchAmount;

  @NonNull
  public final TextView batchCompanyName;

  @NonNull
  public final TextView batchName;

  @NonNull
  public final TextView batchStatusChip;

  @NonNull
  public final TextView batchType;

  /**
   * Typed as a plain View, so whatever view class carries this id in the layout can be bound.
   */
  @NonNull
  public final View divider;

  private RowActiveAchBatchBinding(@NonNull CardSectionView rootView,
      @NonNull TextView batchAmount, @NonNull TextView batchCompanyName,
      @NonNull TextView batchName, @NonNull TextView batchStatusChip, @NonNull TextView batchType,
      @NonNull View divider) {
    this.rootView = rootView;
    this.batchAmount = batchAmount;
    this.batchCompanyName = batchCompanyName;
    this.batchName = batchName;
    this.batchStatusChip = batchStatusChip;
    this.batchType = batchType;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveAchBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveAchBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the row gets the parent's layout params without
    // being added. Manual adding below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_active_ach_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveAchBatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked from batchAmount to divider. If batchName and divider are both missing,
    // for example, the message names batchName.
    missingId: {
      id = R.id.batchAmount;
      TextView batchAmount = ViewBindings.findChildViewById(rootView, id);
      if (batchAmount == null) {
        break missingId;
      }

      id = R.id.batchCompanyName;
      TextView batchCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (batchCompanyName == null) {
        break missingId;
      }

      id = R.id.batchName;
      TextView batchName = ViewBindings.findChildViewById(rootView, id);
      if (batchName == null) {
        break missingId;
      }

      id = R.id.batchStatusChip;
      TextView batchStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (batchStatusChip == null) {
        break missingId;
      }

      id = R.id.batchType;
      TextView batchType = ViewBindings.findChildViewById(rootView, id);
      if (batchType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a CardSectionView.
      return new RowActiveAchBatchBinding((CardSectionView) rootView, batchAmount,
          batchCompanyName, batchName, batchStatusChip, batchType, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
