/*
 * Binds fragment_ach_batch_list, keeping its root as a plain View with no child lookups.
 * contentContainer is that same root, so it and getRoot return one object. Both inflate paths end
 * in bind, which only rejects null.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class FragmentAchBatchListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentContainer;

  private FragmentAchBatchListBinding(@NonNull View rootView, @NonNull View contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchBatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ach_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchBatchListBinding bind(@NonNull View rootView) {
    // No cast or lookup would fail on null, so without this check a null rootView would be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Since there is no lookup or cast, any view type is accepted as the root.
    View contentContainer = rootView;

    return new FragmentAchBatchListBinding(rootView, contentContainer);
  }
}
