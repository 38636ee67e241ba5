/*
 * Binds a layout with a FrameLayout root holding one required MaterialButton, stored as
 * needHelpButtonButton. The inflate overloads build the tree and call bind, which finds the button
 * by ID before the private constructor runs, so the stored button is non-null.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.google.android.material.button.MaterialButton;

public final class TwoFactorMethodSelectionHelpButtonModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton needHelpButtonButton;

  private TwoFactorMethodSelectionHelpButtonModelBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton needHelpButtonButton) {
    this.rootView = rootView;
    this.needHelpButtonButton = needHelpButtonButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorMethodSelectionHelpButtonModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorMethodSelectionHelpButtonModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout itself; a given parent only supplies
    // layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.two_factor_method_selection_help_button_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorMethodSelectionHelpButtonModelBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.need_help_button_button;
      MaterialButton needHelpButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButtonButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new TwoFactorMethodSelectionHelpButtonModelBinding((FrameLayout) rootView,
          needHelpButtonButton);
    }
    // With a single lookup, id here is always R.id.need_help_button_button, so the message always
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
