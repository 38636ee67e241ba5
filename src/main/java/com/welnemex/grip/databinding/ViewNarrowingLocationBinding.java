/*
 * Wraps the narrowing location layout, whose root LinearLayout is the only view it exposes.
 * inflate builds the root without letting the inflater attach it, adds it to parent on request,
 * and hands it to bind, which does no child lookups.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class ViewNarrowingLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewNarrowingLocationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNarrowingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNarrowingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; when attachToParent is set, addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_narrowing_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNarrowingLocationBinding bind(@NonNull View rootView) {
    // With no ids to search, the only check is on the root; null fails with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a LinearLayout throws ClassCastException at this cast.
    return new ViewNarrowingLocationBinding((LinearLayout) rootView);
  }
}
