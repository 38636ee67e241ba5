/*
 * Merges the async switch layout into a caller's container and exposes its progress indicator and
 * switch. The children are added directly to parent, so the parent is the binding root and bind
 * searches beneath it. If either ID is absent, bind throws a NullPointerException naming that
 * resource. The progress view is checked first, so it is the one reported when both are missing.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.ProgressBar;

import java.util.Objects;

public final class ViewAsyncSwitchRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar toggleProgress;

  @NonNull
  public final SwitchCompat toggleSwitch;

  private ViewAsyncSwitchRootBinding(@NonNull View rootView,
      @NonNull ProgressBar toggleProgress, @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.toggleProgress = toggleProgress;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout's children are attached to it and it becomes the
   * root. Each call appends another set of children.
   */
  @NonNull
  public static ViewAsyncSwitchRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_async_switch_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAsyncSwitchRootBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path, with id still holding the ID that failed.
    missingId: {
      id = R.id.toggle_progress;
      ProgressBar toggleProgress = ViewBindings.findChildViewById(rootView, id);
      if (toggleProgress == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      return new ViewAsyncSwitchRootBinding((View) rootView, toggleProgress, toggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
