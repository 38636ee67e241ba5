package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableLinearLayout;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.grip.R;

/**
 * Binding for {@code R.layout.navigation_drawer_row}.
 */
public final class NavigationDrawerRowBinding implements ViewBinding {
  private final CheckableLinearLayout rootView;

  public final TextView countIndicator;

  public final ThemableIconImageView icon;

  public final TextView name;

  public final CheckableLinearLayout navigationDrawerRow;

  public final View selectedIndicator;

  private NavigationDrawerRowBinding(CheckableLinearLayout rootView, TextView countIndicator,
      ThemableIconImageView icon, TextView name, CheckableLinearLayout navigationDrawerRow,
      View selectedIndicator) {
    this.rootView = rootView;
    this.countIndicator = countIndicator;
    this.icon = icon;
    this.name = name;
    this.navigationDrawerRow = navigationDrawerRow;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code navigation_drawer_row}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>The new root view is not attached to a parent.</p>
   */
  public static NavigationDrawerRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code navigation_drawer_row}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>If {@code attachToRoot} is true, the new root view returned is attached to a parent.</p>
   */
  public static NavigationDrawerRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The inflater is always passed false, so the returned view is the new root. root only
    // supplies LayoutParams.
    View rootView = inflater.inflate(R.layout.navigation_drawer_row, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null or this throws a NullPointerException.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an existing view of {@code navigation_drawer_row}.
   *
   * <p>Assumes the given view is a {@code com.welnemex.android.common.ui.widget.CheckableLinearLayout}.</p>
   */
  public static NavigationDrawerRowBinding bind(View rootView) {
    TextView countIndicator;
    ThemableIconImageView icon;
    TextView name;
    CheckableLinearLayout navigationDrawerRow;
    View selectedIndicator;

    int id;
    // Lookups run in a fixed order: count_indicator, icon, name, then selected_indicator. Each
    // sets id first, so the first missing view is the one reported, and later ones are not
    // checked.
    missingId: {
      id = R.id.count_indicator;
      countIndicator = ViewBindings.findChildViewById(rootView, id);
      if (countIndicator == null) {
        break missingId;
      }

      id = R.id.icon;
      icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The row is the root itself, so navigationDrawerRow and rootView hold the same object. This
      // cast runs after three lookups, so a missing child is reported before a wrong root type.
      navigationDrawerRow = (CheckableLinearLayout) rootView;

      id = R.id.selected_indicator;
      selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      return new NavigationDrawerRowBinding((CheckableLinearLayout) rootView, countIndicator, icon, name, navigationDrawerRow, selectedIndicator);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
