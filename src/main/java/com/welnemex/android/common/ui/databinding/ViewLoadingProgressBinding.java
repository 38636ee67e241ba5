/*
 * Merges the loading progress layout into a caller's container and exposes its ProgressBar and
 * EmptyView, both from the shared widget package. The container is the root and bind searches
 * under it by ID. A missing progress_bar or progress_empty_view throws a NullPointerException
 * naming that resource, with progress_bar checked first.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.common.ui.widget.ProgressBar;

import java.util.Objects;

public final class ViewLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyView progressEmptyView;

  /**
   * Private, so a binding exists only with both views already resolved.
   */
  private ViewLoadingProgressBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull EmptyView progressEmptyView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressEmptyView = progressEmptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent; the layout's children are attached to it, and the returned
   * binding's root is that same parent.
   */
  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_loading_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingProgressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_empty_view;
      EmptyView progressEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (progressEmptyView == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new ViewLoadingProgressBinding((View) rootView, progressBar, progressEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
