/*
 * Binds a row layout with a ConstraintLayout root to typed fields for its description text, icon
 * and title. The inflate overloads build the view tree and hand it to bind. bind looks up the
 * three children by id in a fixed order. It either returns a binding or throws an error naming the
 * first id it could not find. accountRow and getRoot return the same root object.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;
import com.welnemex.android.common.ui.widget.ThemableImageView;

public final class ViewAlertConfigAccountAlertsMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, cast to ConstraintLayout, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout accountRow;

  @NonNull
  public final TextView description;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final TextView title;

  private ViewAlertConfigAccountAlertsMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountRow, @NonNull TextView description,
      @NonNull ThemableImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountRow = accountRow;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertConfigAccountAlertsMenuItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertsMenuItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it, so bind gets the inflated root and not the parent. The add
    // happens only in the next step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_alert_config_account_alerts_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertsMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout accountRow = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAlertConfigAccountAlertsMenuItemBinding((ConstraintLayout) rootView,
          accountRow, description, icon, title);
    }
    // id still holds the lookup that broke out of the block, for example R.id.title when only the
    // title is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
