/*
 * Gives typed access to the fragment layout whose FrameLayout root is also exposed as
 * welnemexZelleContainer for callers to fill. bind performs no child lookups, so it fails only for
 * a null root or one that is not a FrameLayout.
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

public final class FragmentWelnemexZelleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout welnemexZelleContainer;

  private FragmentWelnemexZelleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout welnemexZelleContainer) {
    this.rootView = rootView;
    this.welnemexZelleContainer = welnemexZelleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelnemexZelleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelnemexZelleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welnemex_zelle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelnemexZelleBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null root fails with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field is the root itself, so both fields point at the same FrameLayout.
    FrameLayout welnemexZelleContainer = (FrameLayout) rootView;

    return new FragmentWelnemexZelleBinding((FrameLayout) rootView, welnemexZelleContainer);
  }
}
