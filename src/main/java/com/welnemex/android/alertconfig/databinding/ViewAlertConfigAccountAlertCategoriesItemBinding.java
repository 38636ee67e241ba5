/*
 * Binds the view_alert_config_account_alert_categories_item layout: a linear root with an
 * active-alert count, a category icon and a category name. Either inflate overload hands the new
 * tree to bind. bind resolves the three children in order and returns them as final fields, or
 * throws with the first missing ID's resource name.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;

public final class ViewAlertConfigAccountAlertCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeAlertCount;

  /**
   * A themed icon widget from the common UI package; a view of any other class under category_icon
   * fails with ClassCastException at the lookup.
   */
  @NonNull
  public final ThemableIconImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  private ViewAlertConfigAccountAlertCategoriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeAlertCount, @NonNull ThemableIconImageView categoryIcon,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.activeAlertCount = activeAlertCount;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertConfigAccountAlertCategoriesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container; the
    // three-argument overload takes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertCategoriesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below keeps attachment under this method's control;
    // a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_alert_config_account_alert_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertCategoriesItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookup order is count, icon, name. A missing icon stops the block before the name is
    // checked.
    missingId: {
      id = R.id.active_alert_count;
      TextView activeAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (activeAlertCount == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ThemableIconImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it runs only after all three children were
      // found.
      return new ViewAlertConfigAccountAlertCategoriesItemBinding((LinearLayout) rootView,
          activeAlertCount, categoryIcon, categoryName);
    }
    // This line is reached only by a break, with id on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
