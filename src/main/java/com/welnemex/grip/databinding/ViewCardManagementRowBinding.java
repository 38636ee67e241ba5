/*
 * Binds the views of a card-management row layout, which is inflated straight into a
 * caller-supplied parent so the parent serves as the binding root. inflate attaches the content to
 * parent and calls bind on it. bind resolves nine views by id: the name, number, account and
 * status texts, a comma divider, an outer container, a Group, an AsyncSwitch toggle and a divider
 * view. Any view that is not found aborts binding with a NullPointerException naming its resource.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AsyncSwitch;
import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewCardManagementRowBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  /**
   * A descendant of the root found by its own id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout cardRowContainer;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView commaDivider;

  /**
   * A ConstraintLayout Group is itself a View, so it is located by id like the other views.
   */
  @NonNull
  public final Group statusContainer;

  /**
   * Toggle widget from the shared library; it must be present for bind to succeed.
   */
  @NonNull
  public final AsyncSwitch statusToggle;

  @NonNull
  public final View toggleDivider;

  private ViewCardManagementRowBinding(@NonNull View rootView, @NonNull TextView accountName,
      @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull ConstraintLayout cardRowContainer, @NonNull TextView cardStatus,
      @NonNull TextView commaDivider, @NonNull Group statusContainer,
      @NonNull AsyncSwitch statusToggle, @NonNull View toggleDivider) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardRowContainer = cardRowContainer;
    this.cardStatus = cardStatus;
    this.commaDivider = commaDivider;
    this.statusContainer = statusContainer;
    this.statusToggle = statusToggle;
    this.toggleDivider = toggleDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardManagementRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the row's views are added straight to it and it becomes the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the lookups in bind
    // search from parent.
    inflater.inflate(R.layout.view_card_management_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardManagementRowBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed. Lookups follow the alphabetical order
    // of the id names, so with both cardStatus and statusToggle absent, the card status is
    // reported.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_row_container;
      ConstraintLayout cardRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardRowContainer == null) {
        break missingId;
      }

      id = R.id.card_status;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.comma_divider;
      TextView commaDivider = ViewBindings.findChildViewById(rootView, id);
      if (commaDivider == null) {
        break missingId;
      }

      // The Group is looked up before the toggle, so a layout lacking both reports the Group.
      id = R.id.status_container;
      Group statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_toggle;
      AsyncSwitch statusToggle = ViewBindings.findChildViewById(rootView, id);
      if (statusToggle == null) {
        break missingId;
      }

      id = R.id.toggle_divider;
      View toggleDivider = ViewBindings.findChildViewById(rootView, id);
      if (toggleDivider == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view, so no field is ever null.
      return new ViewCardManagementRowBinding(rootView, accountName, cardName, cardNumber,
          cardRowContainer, cardStatus, commaDivider, statusContainer, statusToggle, toggleDivider);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
