/*
 * Binds the devices screen layout: an error container, a RecyclerView list, a progress indicator,
 * a loading container and a retry Button under a FrameLayout root, each exposed as a non-null
 * final field. Both inflate overloads end in bind. bind looks up five children in a fixed order
 * and builds the binding only when all of them are found. Otherwise it throws an exception that
 * names the first missing id.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.settings.R;

public final class DevicesFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as FrameLayout, not View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout devicesError;

  @NonNull
  public final RecyclerView devicesList;

  /**
   * The ProgressBar import is the app's common widget class, not android.widget.ProgressBar, so
   * the layout must use that class for get_device_progress.
   */
  @NonNull
  public final ProgressBar getDeviceProgress;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final Button tryAgain;

  private DevicesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout devicesError, @NonNull RecyclerView devicesList,
      @NonNull ProgressBar getDeviceProgress, @NonNull LinearLayout loadingView,
      @NonNull Button tryAgain) {
    this.rootView = rootView;
    this.devicesError = devicesError;
    this.devicesList = devicesList;
    this.getDeviceProgress = getDeviceProgress;
    this.loadingView = loadingView;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not taken from any container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, addView does it, and a null
    // parent then fails at that call.
    View root = inflater.inflate(R.layout.devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run devices_error, devices_list, get_device_progress, loading_view, try_again, and
    // id always holds the one being tried. For example, a layout missing both loading_view and
    // try_again reports only loading_view.
    missingId: {
      id = R.id.devices_error;
      LinearLayout devicesError = ViewBindings.findChildViewById(rootView, id);
      if (devicesError == null) {
        break missingId;
      }

      id = R.id.devices_list;
      RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.get_device_progress;
      ProgressBar getDeviceProgress = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceProgress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.try_again;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new DevicesFragmentBinding((FrameLayout) rootView, devicesError, devicesList,
          getDeviceProgress, loadingView, tryAgain);
    }
    // Turns the failed integer id into its readable "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
