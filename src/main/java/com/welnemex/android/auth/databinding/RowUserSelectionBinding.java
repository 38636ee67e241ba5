/*
 * Wraps the user-selection row layout and holds typed references to its delete button, its two
 * text views and the root ConstraintLayout. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up each
 * child by id and only then builds the instance. As a result, every field refers to a view that
 * was actually found.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.ThemableImageView;

public final class RowUserSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemableImageView deleteButton;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final AppCompatTextView username;

  private RowUserSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemableImageView deleteButton, @NonNull AppCompatTextView name,
      @NonNull ConstraintLayout row, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.name = name;
    this.row = row;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater derive layout params from the parent.
    // Attaching is done separately below, and with attachToParent true a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_user_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. When a lookup fails and the block is left, the exception
    // below therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.delete_button;
      ThemableImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is the row itself, so it is cast rather than searched for among the children. row
      // and getRoot() return the same object.
      ConstraintLayout row = (ConstraintLayout) rootView;

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new RowUserSelectionBinding((ConstraintLayout) rootView, deleteButton, name, row,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
