/*
 * Merges the checkable icon layout into a caller's container and exposes its two themable circle
 * images, one checked and one empty. The container becomes the root, and bind finds both circles
 * under it by ID. If checked_circle is missing, it is reported and empty_circle is not looked up;
 * otherwise a missing empty_circle is reported.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.ThemableImageView;

import java.util.Objects;

public final class ViewCheckableIconRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemableImageView checkedCircle;

  @NonNull
  public final ThemableImageView emptyCircle;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ViewCheckableIconRootBinding(@NonNull View rootView,
      @NonNull ThemableImageView checkedCircle, @NonNull ThemableImageView emptyCircle) {
    this.rootView = rootView;
    this.checkedCircle = checkedCircle;
    this.emptyCircle = emptyCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches to parent, so the binding wraps parent. Calling this again
   * on the same parent appends a second pair of circles.
   */
  @NonNull
  public static ViewCheckableIconRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkable_icon_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckableIconRootBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checked_circle;
      ThemableImageView checkedCircle = ViewBindings.findChildViewById(rootView, id);
      if (checkedCircle == null) {
        break missingId;
      }

      id = R.id.empty_circle;
      ThemableImageView emptyCircle = ViewBindings.findChildViewById(rootView, id);
      if (emptyCircle == null) {
        break missingId;
      }

      return new ViewCheckableIconRootBinding((View) rootView, checkedCircle, emptyCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
