/*
 * Binds the scheduled-transfer row layout: the inflate overloads create the view tree and pass its
 * root to bind, which finds four required children by id and stores them with the root in final
 * fields. bind also accepts an already inflated root, which must be a CardSectionView.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.grip.R;

public final class ViewScheduledTransferRowBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView transferAmountTo;

  @NonNull
  public final TextView transferFromOnDate;

  @NonNull
  public final LinearLayout transferRow;

  private ViewScheduledTransferRowBinding(@NonNull CardSectionView rootView,
      @NonNull View divider, @NonNull TextView transferAmountTo,
      @NonNull TextView transferFromOnDate, @NonNull LinearLayout transferRow) {
    this.rootView = rootView;
    this.divider = divider;
    this.transferAmountTo = transferAmountTo;
    this.transferFromOnDate = transferFromOnDate;
    this.transferRow = transferRow;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduledTransferRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduledTransferRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that inflate returns the new root, not the parent; the
    // parent here only supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_scheduled_transfer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduledTransferRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it holding the first child not found, in
      // this fixed order.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.transfer_amount_to;
      TextView transferAmountTo = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountTo == null) {
        break missingId;
      }

      id = R.id.transfer_from_on_date;
      TextView transferFromOnDate = ViewBindings.findChildViewById(rootView, id);
      if (transferFromOnDate == null) {
        break missingId;
      }

      id = R.id.transfer_row;
      LinearLayout transferRow = ViewBindings.findChildViewById(rootView, id);
      if (transferRow == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewScheduledTransferRowBinding((CardSectionView) rootView, divider,
          transferAmountTo, transferFromOnDate, transferRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
