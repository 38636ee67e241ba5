/*
 * Holds one delivery-method list item. Its ConstraintLayout root doubles as itemContainer and
 * holds a CheckableIconView icon, title and description text views, and a divider view. inflate
 * builds the item and optionally adds it to a parent. bind resolves the four children by id and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.CheckableIconView;

public final class TwoFactorDeliveryMethodItemModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Typed as a plain View, so any view class carrying the divider id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckableIconView icon;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView title;

  private TwoFactorDeliveryMethodItemModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull View divider, @NonNull CheckableIconView icon,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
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
  public static TwoFactorDeliveryMethodItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorDeliveryMethodItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the item layout params suited to that parent. The item stays detached
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.two_factor_delivery_method_item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorDeliveryMethodItemModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      CheckableIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is the item container itself, so it is cast rather than looked up, since the
      // child search skips the root. It is the same object that getRoot() returns.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // title is searched after the cast. A root of the wrong type therefore throws
      // ClassCastException before a missing title could be reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TwoFactorDeliveryMethodItemModelBinding((ConstraintLayout) rootView, description,
          divider, icon, itemContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
