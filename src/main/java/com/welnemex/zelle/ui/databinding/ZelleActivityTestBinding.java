/*
 * Wraps the test layout, whose ConstraintLayout root is the only view the binding keeps because no
 * child is referenced by id. Both inflate forms inflate detached, with parent supplying layout
 * parameters, attach only when attachToParent is true, and then call bind. bind rejects a null
 * rootView with a NullPointerException and casts it to ConstraintLayout.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;

public final class ZelleActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZelleActivityTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_activity_test, parent, false);
    // attachToParent true requires a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleActivityTestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZelleActivityTestBinding((ConstraintLayout) rootView);
  }
}
