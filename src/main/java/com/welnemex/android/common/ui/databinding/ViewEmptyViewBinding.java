/*
 * Adds the empty-state layout's children to a container and exposes its themable image and
 * AppCompat text view. The container doubles as the root. bind resolves image before text, and the
 * first missing one ends binding with a NullPointerException carrying its resource name.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.ThemableImageView;

import java.util.Objects;

public final class ViewEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemableImageView image;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Called only from bind, after both lookups succeed.
   */
  private ViewEmptyViewBinding(@NonNull View rootView, @NonNull ThemableImageView image,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null: it receives the inflated children and is what bind searches. A second
    // call on the same parent adds a second set.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup; with image absent, text is never searched.
    missingId: {
      id = R.id.image;
      ThemableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewEmptyViewBinding((View) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
