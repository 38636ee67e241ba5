/*
 * Binds a layout made of a single FrameLayout that serves as the container for step fragments.
 * bind does no lookups: it checks for null and uses the root itself as stepFragmentContainer.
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

public final class ZelleFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under a named field.
   */
  @NonNull
  public final FrameLayout stepFragmentContainer;

  private ZelleFlowFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout stepFragmentContainer) {
    this.rootView = rootView;
    this.stepFragmentContainer = stepFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the optional addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.zelle_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleFlowFragmentBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout stepFragmentContainer = (FrameLayout) rootView;

    return new ZelleFlowFragmentBinding((FrameLayout) rootView, stepFragmentContainer);
  }
}
