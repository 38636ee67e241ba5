/*
 * Binds the add-alert layout, whose root view is itself a Button, so there are no child lookups:
 * root and addAlert are the same object. inflate builds the view without attaching it, adds it to
 * parent only when asked, and then binds it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class ViewAddAlertBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button addAlert;

  private ViewAddAlertBinding(@NonNull Button rootView, @NonNull Button addAlert) {
    this.rootView = rootView;
    this.addAlert = addAlert;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching while parent still supplies layout parameters.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_add_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddAlertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, so a root that is not a Button throws
    // ClassCastException here.
    Button addAlert = (Button) rootView;

    return new ViewAddAlertBinding((Button) rootView, addAlert);
  }
}
