/*
 * Binds a layout whose root view is itself a ProcessLoadingView. bind performs no child lookup: it
 * casts the root and uses it both as the root and as the loading field.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.view.ProcessLoadingView;

import java.util.Objects;

public final class ViewProcessLoadingBinding implements ViewBinding {
  @NonNull
  private final ProcessLoadingView rootView;

  @NonNull
  public final ProcessLoadingView loading;

  private ViewProcessLoadingBinding(@NonNull ProcessLoadingView rootView,
      @NonNull ProcessLoadingView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ProcessLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters here; attachment is a separate, optional
    // step.
    View root = inflater.inflate(R.layout.view_process_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessLoadingBinding bind(@NonNull View rootView) {
    // With no child to find, the only check is that a root was passed at all.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the given root is not a ProcessLoadingView; loading and
    // rootView end up as the same object.
    ProcessLoadingView loading = (ProcessLoadingView) rootView;
    return new ViewProcessLoadingBinding((ProcessLoadingView) rootView, loading);
  }
}
