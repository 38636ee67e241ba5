/*
 * Binds the card alerts and protections layout, exposing only its root view and no children. bind
 * accepts any View type and does no id lookups, so it can fail only on a null root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class FragmentCardAlertsAndProtectionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentCardAlertsAndProtectionsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardAlertsAndProtectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardAlertsAndProtectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_alerts_and_protections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAlertsAndProtectionsBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null root fails with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so any root view type is accepted.
    return new FragmentCardAlertsAndProtectionsBinding(rootView);
  }
}
