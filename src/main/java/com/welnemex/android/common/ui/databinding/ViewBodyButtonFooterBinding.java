/*
 * Adds the body footer layout's children to a container and holds typed references to its
 * call-to-action button, progress bar, progress label and the linear layout around the progress.
 * The container itself is the root. bind checks the IDs in the order action_button, progress,
 * progress_label, progress_view and throws at the first one missing, naming its resource.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ProgressBar;

import java.util.Objects;

public final class ViewBodyButtonFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CallToActionButton actionButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final LinearLayout progressView;

  /**
   * Only bind calls this, once all four views are non-null, so the fields never hold null.
   */
  private ViewBodyButtonFooterBinding(@NonNull View rootView,
      @NonNull CallToActionButton actionButton, @NonNull ProgressBar progress,
      @NonNull TextView progressLabel, @NonNull LinearLayout progressView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progress = progress;
    this.progressLabel = progressLabel;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBodyButtonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", since parent is both the attach
    // target and the root handed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_body_button_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBodyButtonFooterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path, leaving id at
    // the ID that failed. For example, with progress_label absent, progress_view is never looked
    // up.
    missingId: {
      id = R.id.action_button;
      CallToActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_label;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ViewBodyButtonFooterBinding((View) rootView, actionButton, progress,
          progressLabel, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
