/*
 * Binds the zelle_item_inline_progress layout, a FrameLayout root with no bound children. inflate
 * creates it, optionally attaches it to the parent, and passes it to bind. bind rejects null and
 * casts, so getRoot returns the root already typed as FrameLayout.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;

public final class ZelleItemInlineProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ZelleItemInlineProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemInlineProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and it stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemInlineProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_item_inline_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemInlineProgressBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would cast cleanly and produce a binding whose root is
    // null, despite the annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only check on the layout's root class. A root that is not a FrameLayout
    // throws ClassCastException.
    return new ZelleItemInlineProgressBinding((FrameLayout) rootView);
  }
}
