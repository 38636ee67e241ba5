/*
 * Binds the payment end-date selection layout: a list, a header, negative and positive buttons,
 * and a submission group. inflate places the layout's views inside a caller's parent and binds
 * that parent, so no separate root view is created. bind checks the five IDs in a fixed order and
 * throws a NullPointerException naming the first that is missing.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewPaymentEndDateSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView endDateSelection;

  @NonNull
  public final TextView endSelectionHeader;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Group submissionContainer;

  private ViewPaymentEndDateSelectionBinding(@NonNull View rootView,
      @NonNull RecyclerView endDateSelection, @NonNull TextView endSelectionHeader,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull Group submissionContainer) {
    this.rootView = rootView;
    this.endDateSelection = endDateSelection;
    this.endSelectionHeader = endSelectionHeader;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.submissionContainer = submissionContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views are added into it and the parent itself becomes
   * the binding's root.
   */
  @NonNull
  public static ViewPaymentEndDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than later inside the inflater or
    // the lookups.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_payment_end_date_selection, parent);
    // bind receives the parent, so the lookups search the views just added to it.
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentEndDateSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so a break carries the ID of the view that was not found.
    missingId: {
      id = R.id.end_date_selection;
      RecyclerView endDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (endDateSelection == null) {
        break missingId;
      }

      id = R.id.end_selection_header;
      TextView endSelectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (endSelectionHeader == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.submission_container;
      // A ConstraintLayout Group is bound by ID like any other view; a missing one stops binding
      // the same way.
      Group submissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (submissionContainer == null) {
        break missingId;
      }

      return new ViewPaymentEndDateSelectionBinding(rootView, endDateSelection, endSelectionHeader,
          negativeButton, positiveButton, submissionContainer);
    }
    // For example, if positive_button is missing, id still holds R.id.positive_button and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
