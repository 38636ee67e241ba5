/*
 * Binds fragment_ach_batch_success, whose root ScrollView is also exposed as successParent, so
 * both return the same object. bind does no child lookup: it rejects null and casts the root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class FragmentAchBatchSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView successParent;

  private FragmentAchBatchSuccessBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView successParent) {
    this.rootView = rootView;
    this.successParent = successParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchBatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchBatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does that, and it throws when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_ach_batch_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchBatchSuccessBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null rootView from being stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView throws ClassCastException on this cast.
    ScrollView successParent = (ScrollView) rootView;

    return new FragmentAchBatchSuccessBinding((ScrollView) rootView, successParent);
  }
}
