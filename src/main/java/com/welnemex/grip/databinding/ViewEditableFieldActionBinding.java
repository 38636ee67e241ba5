/*
 * Binds an editable-field action made of an icon, a progress indicator, and a text view to their
 * views. inflate attaches the layout's views to the caller's parent and binds against that parent,
 * so getRoot returns the parent. bind finds the three children by ID in a fixed order and throws
 * naming the first one it cannot find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewEditableFieldActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemableIconImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AccessibleTextView text;

  private ViewEditableFieldActionBinding(@NonNull View rootView,
      @NonNull ThemableIconImageView image, @NonNull ProgressBar progress,
      @NonNull AccessibleTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditableFieldActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent both receives the inflated views and becomes the binding root, so a null parent
    // is rejected up front.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_editable_field_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditableFieldActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs are checked in the order image, progress, text; the first missing one ends the
      // search.
      id = R.id.image;
      ThemableIconImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      AccessibleTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any view type works as long as it
      // contains all three children.
      return new ViewEditableFieldActionBinding(rootView, image, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
