/*
 * Wraps a layout that exposes no child views, so the binding carries only its root. inflate
 * creates a fresh root from the layout, optionally adds it to a parent, and passes it to bind.
 * bind checks only that the root is non-null.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.R;

public final class ViewWrapContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewWrapContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWrapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWrapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned root is always the new view and parent only
    // supplies layout params. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_wrap_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWrapContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWrapContentBinding((View) rootView);
  }
}
