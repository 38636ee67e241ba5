/*
 * Wraps a card row layout whose top-level view is itself a CardManagementRowView, so the root and
 * cardRow point to the same object. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind, which looks up no children.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.cardmanagement.CardManagementRowView;

public final class ViewCardRowRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final CardManagementRowView rootView;

  @NonNull
  public final CardManagementRowView cardRow;

  private ViewCardRowRecyclerModelBinding(@NonNull CardManagementRowView rootView,
      @NonNull CardManagementRowView cardRow) {
    this.rootView = rootView;
    this.cardRow = cardRow;
  }

  @Override
  @NonNull
  public CardManagementRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRowRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRowRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and any attaching
    // happens below.
    View root = inflater.inflate(R.layout.view_card_row_recycler_model, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRowRecyclerModelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CardManagementRowView.
    CardManagementRowView cardRow = (CardManagementRowView) rootView;

    return new ViewCardRowRecyclerModelBinding((CardManagementRowView) rootView, cardRow);
  }
}
