/*
 * Binds a menu-item row whose root is a LinearLayout holding an icon image and a text view. Either
 * inflate overload creates the row and passes its root to bind. bind finds the image and the text
 * by id and exposes the root a second time as the row field. A missing image or text stops binding
 * with a NullPointerException naming its resource.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.grip.R;

public final class ViewCardMenuItemRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemableIconImageView image;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final AccessibleTextView text;

  private ViewCardMenuItemRecyclerModelBinding(@NonNull LinearLayout rootView,
      @NonNull ThemableIconImageView image, @NonNull LinearLayout row,
      @NonNull AccessibleTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.row = row;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardMenuItemRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row detached, without layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardMenuItemRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned; attachToParent true needs a non-null
    // parent for the add below.
    View root = inflater.inflate(R.layout.view_card_menu_item_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardMenuItemRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failed lookup. The image is checked before the text, so if both
    // are missing the image is reported.
    missingId: {
      id = R.id.image;
      ThemableIconImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Needs no id check because the row is the root itself; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.text;
      AccessibleTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casts the root again for rootView, so both row and rootView refer to the same
      // LinearLayout.
      return new ViewCardMenuItemRecyclerModelBinding((LinearLayout) rootView, image, row, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
