/*
 * Binds the row_card_management layout: a ConstraintLayout root containing a subtext TextView, an
 * AsyncSwitch, a title TextView and a divider view. Inflation passes the new root to bind, which
 * casts it and then looks up the four children by id, throwing with the resource name of the first
 * one that is absent. cardLayout is the root itself, so it is the same object getRoot returns.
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

import com.welnemex.android.common.ui.widget.AsyncSwitch;
import com.welnemex.android.dashboard.R;

public final class RowCardManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardSubtext;

  @NonNull
  public final AsyncSwitch cardSwitch;

  @NonNull
  public final TextView cardTitle;

  /**
   * Typed as plain View, so any view type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private RowCardManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView cardSubtext,
      @NonNull AsyncSwitch cardSwitch, @NonNull TextView cardTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardSubtext = cardSubtext;
    this.cardSwitch = cardSwitch;
    this.cardTitle = cardTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned directly. The addView that follows needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCardManagementBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // checked.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.card_subtext;
      TextView cardSubtext = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtext == null) {
        break missingId;
      }

      id = R.id.card_switch;
      // findChildViewById is generic, so assigning its result to AsyncSwitch casts whatever view
      // carries this id. A different view type there would throw ClassCastException rather than be
      // reported as missing.
      AsyncSwitch cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RowCardManagementBinding((ConstraintLayout) rootView, cardLayout, cardSubtext,
          cardSwitch, cardTitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
