/*
 * Binds a row layout whose ConstraintLayout root holds a MaterialCheckBox and two TextViews named
 * main and secondary. Inflating and binding are split. inflate creates the view tree and
 * optionally attaches it. bind, which callers can also use on an existing view, searches for the
 * three children by ID and builds the binding only when all are found.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ZelleLayoutSecondarySelectableRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView main;

  @NonNull
  public final TextView secondary;

  private ZelleLayoutSecondarySelectableRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView main, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.main = main;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleLayoutSecondarySelectableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleLayoutSecondarySelectableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row's own root, which bind then treats as
    // the ConstraintLayout; attaching is done separately when requested.
    View root = inflater.inflate(R.layout.zelle_layout_secondary_selectable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleLayoutSecondarySelectableRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Lookups run checkbox, main, secondary; a break from any of them carries its ID to the
    // getResourceName call below, so the exception text names the first absent view.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      return new ZelleLayoutSecondarySelectableRowBinding((ConstraintLayout) rootView, checkbox,
          main, secondary);
    }
    // Converting the ID to its resource name gives a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
