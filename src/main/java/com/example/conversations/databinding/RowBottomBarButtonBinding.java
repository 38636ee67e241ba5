/*
 * Binds the row_bottom_bar_button layout, a LinearLayout with an icon and a label. Either inflate
 * overload creates the tree and passes its root to bind. bind locates both views by id and returns
 * a binding over them and the root. A missing view makes bind throw a NullPointerException naming
 * its id.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.conversations.R;

/**
 * Binds the icon and label of R.layout.row_bottom_bar_button.
 */
public final class RowBottomBarButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private RowBottomBarButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBottomBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBottomBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so inflate returns the row root. It is added to parent below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_bottom_bar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBottomBarButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // icon is looked up before label, and id is set before each lookup, so a break names the view
    // that was missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new RowBottomBarButtonBinding((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
