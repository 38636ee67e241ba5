/*
 * Wraps the FrameLayout root of the high-risk authorization fragment layout, which exposes no
 * child views; the inflate overloads build the layout and pass it to bind.
 */
package com.welnemex.android.highrisk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.welnemex.android.highrisk.ui.R;

/**
 * A {@link ViewBinding} for fragment_high_risk_authorization.xml.
 */
public final class FragmentHighRiskAuthorizationBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentHighRiskAuthorizationBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentHighRiskAuthorizationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHighRiskAuthorizationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_high_risk_authorization, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHighRiskAuthorizationBinding bind(View rootView) {
    // Null is reported explicitly here; a non-null view that is not a FrameLayout instead fails on
    // the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHighRiskAuthorizationBinding((FrameLayout) rootView);
  }
}
