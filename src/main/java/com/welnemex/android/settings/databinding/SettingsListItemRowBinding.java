/*
 * Binds a settings list row whose LinearLayout root holds a name, a caption, an icon, a divider,
 * an inner container and a checkable layout. Construction always goes through bind: the inflate
 * overloads create the layout, optionally attach it, then hand the root to bind. bind resolves the
 * six children in a fixed order and fails on the first one that is absent.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableConstraintLayout;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.settings.R;

public final class SettingsListItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CheckableConstraintLayout checkableRowElement;

  /**
   * This inner LinearLayout is looked up by its own id, separately from the root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final TextView name;

  private SettingsListItemRowBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull CheckableConstraintLayout checkableRowElement, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull ThemableImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.caption = caption;
    this.checkableRowElement = checkableRowElement;
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. The view joins parent solely
    // through the addView call below.
    View root = inflater.inflate(R.layout.settings_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListItemRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // Lookups run caption, checkable_row_element, container, divider, icon, name. If icon and
      // name are both missing, the message names icon because its check comes first.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.checkable_row_element;
      // The declared type is the cast target. A view with this id that is not a
      // CheckableConstraintLayout throws ClassCastException instead of the missing-view
      // NullPointerException.
      CheckableConstraintLayout checkableRowElement = ViewBindings.findChildViewById(rootView, id);
      if (checkableRowElement == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new SettingsListItemRowBinding((LinearLayout) rootView, caption, checkableRowElement,
          container, divider, icon, name);
    }
    // Resources.getResourceName gives the package:type/entry form, so the message carries the
    // entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
