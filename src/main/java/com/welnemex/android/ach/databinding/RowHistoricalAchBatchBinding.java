/*
 * Binds the row_historical_ach_batch layout to typed references: a card-section root, four text
 * views and a divider. Both inflate overloads end in bind, which also accepts a view inflated
 * elsewhere. bind looks up each child by ID in a fixed order and throws on the first one that is
 * missing, so a returned object always has every field filled.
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

public final class RowHistoricalAchBatchBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView batchAmount;

  @NonNull
  public final TextView batchName;

  @NonNull
  public final TextView batchSubtext;

  @NonNull
  public final TextView batchType;

  @NonNull
  public final View divider;

  private RowHistoricalAchBatchBinding(@NonNull CardSectionView rootView,
      @NonNull TextView batchAmount, @NonNull TextView batchName, @NonNull TextView batchSubtext,
      @NonNull TextView batchType, @NonNull View divider) {
    this.rootView = rootView;
    this.batchAmount = batchAmount;
    this.batchName = batchName;
    this.batchSubtext = batchSubtext;
    this.batchType = batchType;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoricalAchBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoricalAchBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.row_historical_ach_batch, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoricalAchBatchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup assigns id before it searches, so a break leaves id on the view that failed. For
    // example, a missing batchSubtext skips the batchType and divider lookups, and batchSubtext is
    // the one reported.
    missingId: {
      id = R.id.batchAmount;
      TextView batchAmount = ViewBindings.findChildViewById(rootView, id);
      if (batchAmount == null) {
        break missingId;
      }

      id = R.id.batchName;
      TextView batchName = ViewBindings.findChildViewById(rootView, id);
      if (batchName == null) {
        break missingId;
      }

      id = R.id.batchSubtext;
      TextView batchSubtext = ViewBindings.findChildViewById(rootView, id);
      if (batchSubtext == null) {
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

      // A root that is not a CardSectionView throws ClassCastException here, and only after all
      // five children were found.
      return new RowHistoricalAchBatchBinding((CardSectionView) rootView, batchAmount, batchName,
          batchSubtext, batchType, divider);
    }
    // This line is reached only through a break, and it turns the numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
