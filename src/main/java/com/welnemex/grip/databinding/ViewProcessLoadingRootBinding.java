/*
 * Binds a layout holding a TextView label and an instance of the imported ProgressBar widget.
 * inflate adds the layout's views directly into the required parent and binds that parent, so the
 * container is the binding root. bind fails if either child is absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewProcessLoadingRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView loadingProgressLabel;

  @NonNull
  public final ProgressBar questionsLoadingProgress;

  private ViewProcessLoadingRootBinding(@NonNull View rootView,
      @NonNull TextView loadingProgressLabel,
      @NonNull ProgressBar questionsLoadingProgress) {
    this.rootView = rootView;
    this.loadingProgressLabel = loadingProgressLabel;
    this.questionsLoadingProgress = questionsLoadingProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessLoadingRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to the non-null parent at once; its return value
    // is not kept.
    inflater.inflate(R.layout.view_process_loading_root, parent);
    // bind searches the parent, whose subtree now includes the new views.
    return bind(parent);
  }

  @NonNull
  public static ViewProcessLoadingRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_progress_label;
      // Checked first, so if both views are absent the error names loading_progress_label.
      TextView loadingProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressLabel == null) {
        break missingId;
      }

      id = R.id.questions_loading_progress;
      // The type is the imported ProgressBar, not android.widget.ProgressBar; a view with this id
      // of another type would fail the cast on assignment.
      ProgressBar questionsLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionsLoadingProgress == null) {
        break missingId;
      }

      return new ViewProcessLoadingRootBinding(rootView, loadingProgressLabel,
          questionsLoadingProgress);
    }
    // For example, a label that is present with no progress view leaves id as
    // R.id.questions_loading_progress, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
