/*
 * Binds row_dev_option, a FrameLayout row containing a TextView label and a SwitchCompat toggle.
 * bind looks up those two children by ID. showInAppRow is the root itself, so that field and
 * getRoot() return the same object.
 */
package com.welnemex.android.developeroptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.developeroptions.R;

public final class RowDevOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout showInAppRow;

  @NonNull
  public final SwitchCompat toggle;

  private RowDevOptionBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull FrameLayout showInAppRow, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.label = label;
    this.showInAppRow = showInAppRow;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDevOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDevOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_dev_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDevOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root doubles as showInAppRow, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout showInAppRow = (FrameLayout) rootView;

      // id changes only here after the label lookup, so a failure from here reports toggle and any
      // earlier failure reports label.
      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new RowDevOptionBinding((FrameLayout) rootView, label, showInAppRow, toggle);
    }
    // Example: with the toggle missing, id equals R.id.toggle and the message ends in the form
    // package:id/toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
