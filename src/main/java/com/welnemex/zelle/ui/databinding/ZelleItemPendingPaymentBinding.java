/*
 * Gives typed access to a list row whose ConstraintLayout root holds name, date, note and text
 * views, a description layout, and decline and send buttons. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each required child by resource ID and throws if
 * any is absent; otherwise it passes all of them, with the root, to the private constructor.
 * Callers then read the public final fields and getRoot. The object holds only references fixed at
 * construction, so it stays tied to that one view tree.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.google.android.material.button.MaterialButton;

public final class ZelleItemPendingPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtons;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final LinearLayout itemDescription;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView text;

  private ZelleItemPendingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtons, @NonNull TextView date,
      @NonNull Button declineButton, @NonNull LinearLayout itemDescription,
      @NonNull TextView name, @NonNull TextView note, @NonNull MaterialButton sendButton,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.date = date;
    this.declineButton = declineButton;
    this.itemDescription = itemDescription;
    this.name = name;
    this.note = note;
    this.sendButton = sendButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemPendingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater creates no layout parameters for the root and the row
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row's own root, which bind needs, rather
    // than the parent; the parent is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.zelle_item_pending_payment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemPendingPaymentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order: actionButtons, date, declineButton, itemDescription, name, note,
    // sendButton, text.
    missingId: {
      id = R.id.actionButtons;
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.itemDescription;
      LinearLayout itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ZelleItemPendingPaymentBinding((ConstraintLayout) rootView, actionButtons, date,
          declineButton, itemDescription, name, note, sendButton, text);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message, so a
    // missing date view is reported by the name of R.id.date, not by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
