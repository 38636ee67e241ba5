/*
 * Binds the call-to-action toggle set item layout, whose root is a CallToActionToggleButton and
 * which has no other bound views. inflate creates the button unattached and optionally adds it to
 * parent. bind just checks for null and casts the root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.CallToActionToggleButton;

public final class ViewCallToActionToggleSetItemBinding implements ViewBinding {
  @NonNull
  private final CallToActionToggleButton rootView;

  private ViewCallToActionToggleSetItemBinding(@NonNull CallToActionToggleButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CallToActionToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallToActionToggleSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallToActionToggleSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.view_call_to_action_toggle_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallToActionToggleSetItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new ViewCallToActionToggleSetItemBinding((CallToActionToggleButton) rootView);
  }
}
