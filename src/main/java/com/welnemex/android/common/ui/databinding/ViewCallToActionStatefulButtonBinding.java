/*
 * Attaches the stateful call-to-action button layout to a caller's container and exposes its
 * label, progress bar, success icon and success background. The container is used as the root, and
 * bind finds each child under it by ID. Binding either yields all four views or throws a
 * NullPointerException naming the first missing ID, checked in the order label, progress, success,
 * success_background.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;

import java.util.Objects;

public final class ViewCallToActionStatefulButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ThemableImageView success;

  /**
   * Typed as a plain View, so whatever view class the layout uses under success_background will
   * bind.
   */
  @NonNull
  public final View successBackground;

  private ViewCallToActionStatefulButtonBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull ProgressBar progress, @NonNull ThemableImageView success,
      @NonNull View successBackground) {
    this.rootView = rootView;
    this.label = label;
    this.progress = progress;
    this.success = success;
    this.successBackground = successBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallToActionStatefulButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null: the layout's children go into it and it is returned as the root.
    // Repeated calls add more children.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_call_to_action_stateful_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCallToActionStatefulButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.success;
      ThemableImageView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.success_background;
      View successBackground = ViewBindings.findChildViewById(rootView, id);
      if (successBackground == null) {
        break missingId;
      }

      return new ViewCallToActionStatefulButtonBinding((View) rootView, label, progress, success,
          successBackground);
    }
    // getResourceName turns the int ID into its qualified resource name, so the error names the
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
