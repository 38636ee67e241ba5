/*
 * Holds typed references to the header row's root layout, its select-all button and its title.
 * Both inflate overloads end in bind, which looks up each child by id and either builds the
 * binding or throws with the name of the first child not found, so a binding never holds a null
 * view.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

/**
 * Binding for row_filter_options_header: a filter section title with its select-all button.
 */
public final class RowFilterOptionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectAll;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind after each view was found.
   */
  private RowFilterOptionsHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button selectAll,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.selectAll = selectAll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterOptionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterOptionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the row itself rather than the parent; a
    // given parent still supplies the row's layout params. attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.row_filter_options_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterOptionsHeaderBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the view that is missing, if any.
    int id;
    missingId: {
      id = R.id.select_all;
      Button selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowFilterOptionsHeaderBinding((LinearLayout) rootView, selectAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
