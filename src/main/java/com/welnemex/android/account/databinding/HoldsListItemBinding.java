/*
 * Binds one holds_list_item row: a LinearLayout root plus two TextViews for a hold's amount and
 * label. inflate produces the row and passes it to bind, which resolves the two texts and returns
 * an immutable holder.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class HoldsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holdAmount;

  /**
   * Same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final LinearLayout holdContainer;

  @NonNull
  public final TextView holdLabel;

  private HoldsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView holdAmount,
      @NonNull LinearLayout holdContainer, @NonNull TextView holdLabel) {
    this.rootView = rootView;
    this.holdAmount = holdAmount;
    this.holdContainer = holdContainer;
    this.holdLabel = holdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the row detached; with attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.holds_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldsListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.hold_amount;
      // findChildViewById searches the root's descendants, so hold_amount must sit below the root
      // and cannot be the root itself.
      TextView holdAmount = ViewBindings.findChildViewById(rootView, id);
      if (holdAmount == null) {
        break missingId;
      }

      // The cast comes after hold_amount is found, so a missing amount is reported before a
      // non-LinearLayout root could raise ClassCastException.
      LinearLayout holdContainer = (LinearLayout) rootView;

      id = R.id.hold_label;
      TextView holdLabel = ViewBindings.findChildViewById(rootView, id);
      if (holdLabel == null) {
        break missingId;
      }

      return new HoldsListItemBinding((LinearLayout) rootView, holdAmount, holdContainer, holdLabel
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
