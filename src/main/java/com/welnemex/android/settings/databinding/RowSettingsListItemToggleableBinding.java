/*
 * Binds row_settings_list_item_toggleable. Its ConstraintLayout root doubles as
 * checkableRowElement, and an icon, a name and a switch are looked up beneath it. inflate builds
 * the tree and passes its root to bind. bind casts the root first, then looks up the three
 * children in order, and throws with the resource name of the first id it cannot find.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.settings.R;

public final class RowSettingsListItemToggleableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, the same object that getRoot returns, not a child view.
   */
  @NonNull
  public final ConstraintLayout checkableRowElement;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat switchButton;

  private RowSettingsListItemToggleableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkableRowElement, @NonNull ThemableImageView icon,
      @NonNull TextView name, @NonNull SwitchCompat switchButton) {
    this.rootView = rootView;
    this.checkableRowElement = checkableRowElement;
    this.icon = icon;
    this.name = name;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsListItemToggleableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsListItemToggleableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the row root; when the caller asks for
    // it, the row is added to the parent with addView below.
    View root = inflater.inflate(R.layout.row_settings_list_item_toggleable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsListItemToggleableBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup because findChildViewById never matches the root itself.
    // A root that is not a ConstraintLayout fails here with a ClassCastException before any id is
    // checked.
    ConstraintLayout checkableRowElement = (ConstraintLayout) rootView;
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      // The view under this id must be a ThemableImageView from common.ui.widget, or this
      // assignment throws a ClassCastException.
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // rootView and checkableRowElement are passed as the same object, so the two fields are
      // always identical.
      return new RowSettingsListItemToggleableBinding((ConstraintLayout) rootView,
          checkableRowElement, icon, name, switchButton);
    }
    // The message names whichever of icon, name or switchButton failed first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
