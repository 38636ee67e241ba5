/*
 * Wraps a FrameLayout row that contains a single CardSpendingLimitView. inflate creates the row
 * and passes its root to bind. bind finds the inner view by id, casts the root to FrameLayout, and
 * returns the pair. If the inner view is absent, it throws a NullPointerException naming that id
 * instead.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitView;

public final class ViewCardSpendingLimitRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardSpendingLimitView cardSpendingLimitView;

  private ViewCardSpendingLimitRecyclerModelBinding(@NonNull FrameLayout rootView,
      @NonNull CardSpendingLimitView cardSpendingLimitView) {
    this.rootView = rootView;
    this.cardSpendingLimitView = cardSpendingLimitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSpendingLimitRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached row that the caller must add to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardSpendingLimitRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the caller controls attachment; parent, if non-null, supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.view_card_spending_limit_recycler_model, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardSpendingLimitRecyclerModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // There is only one lookup, so a failure can only ever report card_spending_limit_view.
    missingId: {
      id = R.id.card_spending_limit_view;
      CardSpendingLimitView cardSpendingLimitView = ViewBindings.findChildViewById(rootView, id);
      if (cardSpendingLimitView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewCardSpendingLimitRecyclerModelBinding((FrameLayout) rootView,
          cardSpendingLimitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
