/*
 * Binds the top-level scheduled-transfer layout, which holds three sibling views: the
 * configuration view, the empty view and a progress view. inflate attaches the layout to a
 * required parent and binds that parent, so getRoot() returns the caller's group. bind looks up
 * the three ids in a fixed order and creates the binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing id. All three references are fixed at
 * construction, and choosing which one is visible is left to callers.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.grip.R;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferConfigurationView;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferEmptyView;

import java.util.Objects;

public final class ViewScheduledTransferRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ScheduledTransferConfigurationView scheduledTransferConfiguration;

  @NonNull
  public final ScheduledTransferEmptyView scheduledTransferEmpty;

  @NonNull
  public final ProgressView scheduledTransferProgress;

  private ViewScheduledTransferRootBinding(@NonNull View rootView,
      @NonNull ScheduledTransferConfigurationView scheduledTransferConfiguration,
      @NonNull ScheduledTransferEmptyView scheduledTransferEmpty,
      @NonNull ProgressView scheduledTransferProgress) {
    this.rootView = rootView;
    this.scheduledTransferConfiguration = scheduledTransferConfiguration;
    this.scheduledTransferEmpty = scheduledTransferEmpty;
    this.scheduledTransferProgress = scheduledTransferProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduledTransferRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent. The following bind(parent) call therefore also
    // searches any children that parent already had.
    inflater.inflate(R.layout.view_scheduled_transfer_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewScheduledTransferRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scheduled_transfer_configuration;
      // The lookup result is cast to the project's configuration view class, so a layout entry of
      // another class at this id throws ClassCastException here rather than the missing-view
      // error.
      ScheduledTransferConfigurationView scheduledTransferConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTransferConfiguration == null) {
        break missingId;
      }

      id = R.id.scheduled_transfer_empty;
      ScheduledTransferEmptyView scheduledTransferEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTransferEmpty == null) {
        break missingId;
      }

      id = R.id.scheduled_transfer_progress;
      ProgressView scheduledTransferProgress = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTransferProgress == null) {
        break missingId;
      }

      return new ViewScheduledTransferRootBinding(rootView, scheduledTransferConfiguration,
          scheduledTransferEmpty, scheduledTransferProgress);
    }
    // Only reachable after a break, with id still holding the failed lookup. For example, if the
    // progress view is absent, the message names scheduled_transfer_progress.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
