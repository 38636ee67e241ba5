/*
 * Binds one list-row layout with a themable icon and two text views under a LinearLayout root.
 * inflate inflates the row detached and adds it to a parent only on request, then bind looks up
 * icon, subtext and text in that order. The binding is built only when all three are found;
 * otherwise a NullPointerException names the first missing ID.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.android.payee.R;

public final class PayeeTypeSelectionRecylerModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemableIconImageView icon;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView text;

  private PayeeTypeSelectionRecylerModelBinding(@NonNull LinearLayout rootView,
      @NonNull ThemableIconImageView icon, @NonNull TextView subtext, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtext = subtext;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeTypeSelectionRecylerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeTypeSelectionRecylerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row layout params from that parent
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.payee_type_selection_recyler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeTypeSelectionRecylerModelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing one.
    int id;
    missingId: {
      // The order matters only for the error: with icon present and subtext missing, id is
      // R.id.subtext when the block is left, so the message names subtext even if text is missing
      // as well.
      id = R.id.icon;
      ThemableIconImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all three children were found.
      return new PayeeTypeSelectionRecylerModelBinding((LinearLayout) rootView, icon, subtext, text);
    }
    // Reached only through a break, so id is always the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
