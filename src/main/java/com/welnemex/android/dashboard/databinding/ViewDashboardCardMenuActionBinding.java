/*
 * Binds the views of view_dashboard_card_menu_action, which is inflated straight into a parent the
 * caller supplies. inflate adds the layout's views to that parent and passes the parent to bind,
 * so the binding's root is the parent. bind looks up eight required children in a fixed order. It
 * returns a binding holding all of them, or throws naming the first ID it could not find.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.dashboard.R;

import java.util.Objects;

public final class ViewDashboardCardMenuActionBinding implements ViewBinding {

  /**
   * Holds whatever view bind was given; when the binding comes from inflate, this is the parent,
   * not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioGroup enumSelectionGroup;

  @NonNull
  public final HorizontalScrollView enumSelectionGroupContainer;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private ViewDashboardCardMenuActionBinding(@NonNull View rootView,
      @NonNull LinearLayout container, @NonNull RadioGroup enumSelectionGroup,
      @NonNull HorizontalScrollView enumSelectionGroupContainer, @NonNull ThemableImageView icon,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.container = container;
    this.enumSelectionGroup = enumSelectionGroup;
    this.enumSelectionGroupContainer = enumSelectionGroupContainer;
    this.icon = icon;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCardMenuActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is parent, because the
    // views are added to it and then looked up inside it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, this overload adds the inflated views to parent.
    // The returned view is ignored because bind searches parent itself.
    inflater.inflate(R.layout.view_dashboard_card_menu_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDashboardCardMenuActionBinding bind(@NonNull View rootView) {
    // id holds the ID of the view being looked up, reported if it is missing.
    int id;
    // Lookups run in field order. If icon is missing, id stays at R.id.icon, progressBar and the
    // later views are never looked up, and the message names the icon ID.
    missingId: {
      id = R.id.container;
      // The result is typed by the variable it is assigned to, so a view with this ID but another
      // class fails with ClassCastException, not the missing-view error.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.enum_selection_group;
      RadioGroup enumSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (enumSelectionGroup == null) {
        break missingId;
      }

      id = R.id.enum_selection_group_container;
      HorizontalScrollView enumSelectionGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (enumSelectionGroupContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ViewDashboardCardMenuActionBinding(rootView, container, enumSelectionGroup,
          enumSelectionGroupContainer, icon, progressBar, subtitle, title, titleContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
