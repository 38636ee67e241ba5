/*
 * Binds a layout whose single view is a CardManagementRowView that serves as both the root and the
 * card row. inflate creates the view, adds it to parent only on request, and passes it to bind.
 * bind casts the view without any id lookup.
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

public final class ViewCardDetailsRowRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final CardManagementRowView rootView;

  /**
   * Identical to rootView, so changes through either field affect the same view.
   */
  @NonNull
  public final CardManagementRowView cardRow;

  private ViewCardDetailsRowRecyclerModelBinding(@NonNull CardManagementRowView rootView,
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
  public static ViewCardDetailsRowRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardDetailsRowRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row itself rather than parent because attachToRoot is false; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_card_details_row_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardDetailsRowRecyclerModelBinding bind(@NonNull View rootView) {
    // Guards against null because the casts below would accept it and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    CardManagementRowView rootView_ = (CardManagementRowView) rootView;
    CardManagementRowView cardRow = (CardManagementRowView) rootView;

    return new ViewCardDetailsRowRecyclerModelBinding(rootView_, cardRow);
  }
}
