/*
 * Binds a spending limits screen section: a RecyclerView of limits and a save container with
 * positive and negative buttons. inflate adds the layout's views into a required parent and then
 * binds against that parent, so the parent serves as the root. bind looks up the four views in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewCardSpendingLimitsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView cardSpendingLimitsList;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final LinearLayout saveContainer;

  private ViewCardSpendingLimitsBinding(@NonNull View rootView,
      @NonNull RecyclerView cardSpendingLimitsList, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull LinearLayout saveContainer) {
    this.rootView = rootView;
    this.cardSpendingLimitsList = cardSpendingLimitsList;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.saveContainer = saveContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSpendingLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since both attachment and the later lookups
    // depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag means the inflated views are added to parent.
    inflater.inflate(R.layout.view_card_spending_limits, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardSpendingLimitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in the order list, negative button, positive button, save container; id
    // keeps the first one that failed.
    missingId: {
      id = R.id.card_spending_limits_list;
      RecyclerView cardSpendingLimitsList = ViewBindings.findChildViewById(rootView, id);
      if (cardSpendingLimitsList == null) {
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

      id = R.id.save_container;
      LinearLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view whose children include these four ids can
      // be bound.
      return new ViewCardSpendingLimitsBinding(rootView, cardSpendingLimitsList, negativeButton,
          positiveButton, saveContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
