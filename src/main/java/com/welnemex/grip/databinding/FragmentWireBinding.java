/*
 * Binds the fragment_wire layout, whose root is a FrameLayout and whose single field,
 * fragmentFrame, is that same root. inflate hands the root to bind. bind checks it for null and
 * casts it, with no child lookups, so getRoot and fragmentFrame always return one object.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class FragmentWireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentFrame;

  private FragmentWireBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentFrame) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWireBinding bind(@NonNull View rootView) {
    // An explicit check, because bind performs no lookups that would otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentFrame is the root itself, not a child, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout fragmentFrame = (FrameLayout) rootView;

    return new FragmentWireBinding((FrameLayout) rootView, fragmentFrame);
  }
}
