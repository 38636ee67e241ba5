/*
 * Binds the card alert setting item layout: a ConstraintLayout root with a check box and primary
 * and secondary texts. The one-argument inflate delegates to the three-argument one, which
 * inflates unattached, optionally adds the view to parent and calls bind. bind looks up the three
 * children by ID in order and returns a binding only when all are found, so every field is
 * non-null. The first missing ID is reported in a NullPointerException.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewCardAlertSettingItemRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ViewCardAlertSettingItemRecyclerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardAlertSettingItemRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardAlertSettingItemRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; attaching happens only in the addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_card_alert_setting_item_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardAlertSettingItemRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID being searched, so a break leaves it on the failed one. If primary_text is
    // missing, check_box has been found and secondary_text is never looked up.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewCardAlertSettingItemRecyclerModelBinding((ConstraintLayout) rootView, checkBox,
          primaryText, secondaryText);
    }
    // The package-qualified resource name makes the message name the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
