/*
 * Binds a card type picker layout: a RecyclerView list, a divider, and a save container holding
 * positive and negative buttons. This layout is not created as a separate view. inflate adds its
 * views straight into a parent the caller supplies, and that parent then becomes the binding's
 * root, so bind searches the parent for the five views. A missing view makes bind throw a
 * NullPointerException that names its resource id.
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

public final class ViewCardRuleTypesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView cardTypesList;

  @NonNull
  public final View divider;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final LinearLayout saveContainer;

  private ViewCardRuleTypesBinding(@NonNull View rootView, @NonNull RecyclerView cardTypesList,
      @NonNull View divider, @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull LinearLayout saveContainer) {
    this.rootView = rootView;
    this.cardTypesList = cardTypesList;
    this.divider = divider;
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
  public static ViewCardRuleTypesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the views are added to it and it becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent.
    inflater.inflate(R.layout.view_card_rule_types, parent);
    // The lookups run against parent, which now contains the freshly added views.
    return bind(parent);
  }

  @NonNull
  public static ViewCardRuleTypesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in the order list, divider, negative, positive, save container; the first
    // one that fails decides which id the exception reports.
    missingId: {
      id = R.id.card_types_list;
      RecyclerView cardTypesList = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // rootView stays a plain View with no cast, so any view whose children include the five ids
      // can be bound.
      return new ViewCardRuleTypesBinding(rootView, cardTypesList, divider, negativeButton,
          positiveButton, saveContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
