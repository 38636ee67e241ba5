/*
 * Binds a list-row layout with a ConstraintLayout root that holds a title, a description and an
 * AsyncSwitch toggle from the shared widget library. Either inflate overload creates the row and
 * passes its root to bind. bind resolves the three children by id and keeps them in final fields.
 * The first missing child aborts binding with a NullPointerException carrying its resource name.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AsyncSwitch;
import com.welnemex.grip.R;

public final class ViewCardAllTransactionsRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the text views; bind fails if the layout has no view with this id.
   */
  @NonNull
  public final AsyncSwitch allTransactionsToggle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ViewCardAllTransactionsRecyclerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AsyncSwitch allTransactionsToggle, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allTransactionsToggle = allTransactionsToggle;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardAllTransactionsRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached row without parent layout params; the caller must add it to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardAllTransactionsRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated row rather than parent is returned;
    // adding it is left to the check below.
    View root = inflater.inflate(R.layout.view_card_all_transactions_recycler_model, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardAllTransactionsRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    // The toggle is checked first because the lookups follow the alphabetical order of the id
    // names. A missing toggle is therefore reported even when the text views are missing too.
    missingId: {
      id = R.id.all_transactions_toggle;
      AsyncSwitch allTransactionsToggle = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsToggle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new ViewCardAllTransactionsRecyclerModelBinding((ConstraintLayout) rootView,
          allTransactionsToggle, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
