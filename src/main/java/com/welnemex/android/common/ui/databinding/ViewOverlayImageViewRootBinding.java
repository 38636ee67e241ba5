/*
 * Binds a layout of two stacked ThemableImageView children, a bottom one and a top one. inflate
 * attaches the layout's views directly to the supplied parent and then binds that parent, so
 * getRoot returns the caller's own ViewGroup rather than a newly created view. bind resolves both
 * ids below the root and returns an instance only if each one is present.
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

public final class ViewOverlayImageViewRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemableImageView bottomImage;

  @NonNull
  public final ThemableImageView topImage;

  private ViewOverlayImageViewRootBinding(@NonNull View rootView,
      @NonNull ThemableImageView bottomImage, @NonNull ThemableImageView topImage) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayImageViewRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_overlay_image_view_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOverlayImageViewRootBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. For example, with bottom_image present but top_image absent, the message names
    // top_image.
    missingId: {
      id = R.id.bottom_image;
      ThemableImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.top_image;
      ThemableImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new ViewOverlayImageViewRootBinding((View) rootView, bottomImage, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
