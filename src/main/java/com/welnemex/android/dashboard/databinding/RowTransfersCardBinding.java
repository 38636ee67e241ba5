/*
 * Wraps the views of the row_transfers_card layout in typed fields. inflate builds the layout and
 * hands its root to bind. bind casts that root to ConstraintLayout and looks up the two required
 * text views by ID. It then returns the binding, or throws naming the first missing ID. The root
 * also serves as cardLayout, so getRoot and cardLayout return the same view.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;

public final class RowTransfersCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView transferDescriptionLineOne;

  @NonNull
  public final TextView transferDescriptionLineTwo;

  private RowTransfersCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView transferDescriptionLineOne,
      @NonNull TextView transferDescriptionLineTwo) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.transferDescriptionLineOne = transferDescriptionLineOne;
    this.transferDescriptionLineTwo = transferDescriptionLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransfersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransfersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the inflater uses parent only for layout params.
    // Attaching happens just below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.row_transfers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransfersCardBinding bind(@NonNull View rootView) {
    // id holds the ID of the view being looked up, reported if it is missing.
    int id;
    // A failed lookup breaks out of this block with id still set to the view it wanted, so only
    // the first missing view is reported. The return inside the block skips the throw.
    missingId: {
      // cardLayout needs no lookup because it is the root itself; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.transfer_description_line_one;
      TextView transferDescriptionLineOne = ViewBindings.findChildViewById(rootView, id);
      if (transferDescriptionLineOne == null) {
        break missingId;
      }

      id = R.id.transfer_description_line_two;
      TextView transferDescriptionLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (transferDescriptionLineTwo == null) {
        break missingId;
      }

      return new RowTransfersCardBinding((ConstraintLayout) rootView, cardLayout,
          transferDescriptionLineOne, transferDescriptionLineTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
