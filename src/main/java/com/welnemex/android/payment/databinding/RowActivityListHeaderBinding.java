/*
 * Binds the row_activity_list_header layout: a ConstraintLayout root containing a MainActionButton
 * and a MaterialCardView top section. inflate produces the tree and delegates to bind, which finds
 * make_a_payment first, then top_section. bind throws on the first one missing, so both fields are
 * non-null in any returned binding.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.MainActionButton;
import com.welnemex.android.payment.R;
import com.google.android.material.card.MaterialCardView;

public final class RowActivityListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainActionButton makeAPayment;

  @NonNull
  public final MaterialCardView topSection;

  private RowActivityListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainActionButton makeAPayment, @NonNull MaterialCardView topSection) {
    this.rootView = rootView;
    this.makeAPayment = makeAPayment;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActivityListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActivityListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is a separate step after inflation,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.row_activity_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActivityListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error: if both views are missing, the message names
    // make_a_payment because its lookup runs first.
    missingId: {
      id = R.id.make_a_payment;
      MainActionButton makeAPayment = ViewBindings.findChildViewById(rootView, id);
      if (makeAPayment == null) {
        break missingId;
      }

      id = R.id.top_section;
      MaterialCardView topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout root other than ConstraintLayout throws
      // ClassCastException.
      return new RowActivityListHeaderBinding((ConstraintLayout) rootView, makeAPayment, topSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
