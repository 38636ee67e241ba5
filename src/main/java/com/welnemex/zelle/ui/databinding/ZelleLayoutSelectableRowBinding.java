/*
 * Holds typed references to the four views of an inflated selectable-row layout: a check-drawable
 * radio button, a dollar icon and two text views. Both inflate methods end in bind, which can also
 * take a view inflated elsewhere. bind finds each child once and throws before any binding exists
 * if one is absent, so callers never see a partial binding.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.buttons.CheckDrawableRadioButton;

/**
 * Built only by bind, so every public field is non-null once an instance exists.
 */
public final class ZelleLayoutSelectableRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckDrawableRadioButton checkbox;

  @NonNull
  public final ImageView dollarIcon;

  @NonNull
  public final TextView main;

  @NonNull
  public final TextView secondary;

  private ZelleLayoutSelectableRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckDrawableRadioButton checkbox, @NonNull ImageView dollarIcon,
      @NonNull TextView main, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.dollarIcon = dollarIcon;
    this.main = main;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleLayoutSelectableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleLayoutSelectableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment waits for addView below, so
    // the returned root is the row itself and not the parent.
    View root = inflater.inflate(R.layout.zelle_layout_selectable_row, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleLayoutSelectableRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckDrawableRadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dollarIcon;
      ImageView dollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (dollarIcon == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ZelleLayoutSelectableRowBinding((ConstraintLayout) rootView, checkbox, dollarIcon,
          main, secondary);
    }
    // getResourceName turns the saved numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
