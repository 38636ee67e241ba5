/*
 * Gives typed access to the tag row's LinearLayout root, its check box and its name text. Both
 * inflate overloads build the row and end in bind, which finds each child below the root in turn
 * and throws with the first missing id's name, so a binding exists only with both views present.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

/**
 * Binding for row_tag: one tag with its check box; the root is the tap target.
 */
public final class RowTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox tagChecked;

  @NonNull
  public final TextView tagName;

  private RowTagBinding(@NonNull LinearLayout rootView, @NonNull CheckBox tagChecked,
      @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagChecked = tagChecked;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row; with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.row_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the view that is missing, if any.
    int id;
    missingId: {
      // tag_checked is looked up before tag_name; the first missing one is reported and the rest
      // are not searched.
      id = R.id.tag_checked;
      CheckBox tagChecked = ViewBindings.findChildViewById(rootView, id);
      if (tagChecked == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException from this
      // cast.
      return new RowTagBinding((LinearLayout) rootView, tagChecked, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
