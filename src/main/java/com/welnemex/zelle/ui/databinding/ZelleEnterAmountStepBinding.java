/*
 * Wraps the zelle_enter_amount_step layout in a binding that keeps only its root FrameLayout and
 * looks up no children. The inflate overloads create the root unattached, add it to the parent
 * when asked, and pass it to bind. bind rejects null and casts the root.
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

public final class ZelleEnterAmountStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ZelleEnterAmountStepBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleEnterAmountStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleEnterAmountStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching it when requested needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zelle_enter_amount_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleEnterAmountStepBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a FrameLayout.
    return new ZelleEnterAmountStepBinding((FrameLayout) rootView);
  }
}
