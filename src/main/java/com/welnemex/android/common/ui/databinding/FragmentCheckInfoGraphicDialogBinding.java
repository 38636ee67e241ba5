/*
 * Binds a layout whose only view is an ImageView root, exposed both as the root and as
 * checkGraphic. There are no child lookups, so bind fails only on a null root or on a root of
 * another type.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnemex.android.common.ui.R;

/**
 * View binding for the {@code R.layout.fragment_check_info_graphic_dialog} layout.
 */
public final class FragmentCheckInfoGraphicDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ImageView rootView;

  @Nullable
  public final ImageView checkGraphic;

  private FragmentCheckInfoGraphicDialogBinding(@NonNull ImageView rootView,
      @Nullable ImageView checkGraphic) {
    this.rootView = rootView;
    this.checkGraphic = checkGraphic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInfoGraphicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInfoGraphicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_info_graphic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInfoGraphicDialogBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a named exception. Without it, casting null
    // would succeed and build a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. It throws ClassCastException if the layout root is not an
    // ImageView.
    ImageView checkGraphic = (ImageView) rootView;

    return new FragmentCheckInfoGraphicDialogBinding((ImageView) rootView, checkGraphic);
  }
}
