/*
 * Binds the fragment_entitlements_list layout, exposing only its ConstraintLayout root with no
 * child views. inflate creates the layout and passes it to bind, which only checks the root and
 * casts it.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.organization.R;

public final class FragmentEntitlementsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEntitlementsListBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntitlementsListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntitlementsListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is never attached by the inflater. The addView below runs only when attachToParent
    // is true, so then parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_entitlements_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntitlementsListBinding bind(@NonNull final View rootView) {
    // There are no children to look up, so a null root is the only case rejected by name. A
    // non-ConstraintLayout root fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEntitlementsListBinding((ConstraintLayout) rootView);
  }
}
