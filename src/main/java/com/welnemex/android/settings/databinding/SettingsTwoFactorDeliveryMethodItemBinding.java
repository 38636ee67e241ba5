/*
 * Binds one delivery method list item under a ConstraintLayout root: a CheckableIconView, a title,
 * a description and an item container. The inflate overloads build the layout and pass it to bind.
 * bind resolves three children by id and takes the container from the root itself, so
 * itemContainer and getRoot return the same object.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.settings.R;

public final class SettingsTwoFactorDeliveryMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final CheckableIconView icon;

  /**
   * This view is not found by id, because bind assigns the root view here. Changes made through
   * itemContainer therefore also change the row that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView title;

  private SettingsTwoFactorDeliveryMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull CheckableIconView icon,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorDeliveryMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorDeliveryMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind receives the layout root. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.settings_two_factor_delivery_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorDeliveryMethodItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // Lookups run description, icon, title. The container step between icon and title cannot
      // fail, so a missing title still leaves id on title.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      CheckableIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The item container is the root view itself.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for the container and once here, and both
      // casts name the same object.
      return new SettingsTwoFactorDeliveryMethodItemBinding((ConstraintLayout) rootView, description,
          icon, itemContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
