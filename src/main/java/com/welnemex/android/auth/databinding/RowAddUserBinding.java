/*
 * Binds a row layout whose LinearLayout root contains a username text view. row and getRoot return
 * the same root object. bind checks the one child directly and throws an error naming username if
 * it is absent. Otherwise it returns a binding whose fields are all non-null.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;

public final class RowAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final AppCompatTextView username;

  private RowAddUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.row = row;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params so the inflated root reaches bind. Adding is done
    // separately, only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.row_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddUserBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type throws a ClassCastException before the username
    // check runs.
    LinearLayout row = (LinearLayout) rootView;

    int id = R.id.username;
    AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
    if (username == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowAddUserBinding((LinearLayout) rootView, row, username);
  }
}
