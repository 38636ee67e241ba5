/*
 * Binds a loading view whose root is a RelativeLayout holding a text label and a ProgressBar.
 * Unlike bindings that use the parent as root, inflate here creates a separate root view and may
 * add it to a parent. It then passes that new root to bind, which finds both children or throws
 * naming the first missing id.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.ProgressBar;

public final class ViewProcessLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingProgressLabel;

  @NonNull
  public final ProgressBar questionsLoadingProgress;

  private ViewProcessLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadingProgressLabel, @NonNull ProgressBar questionsLoadingProgress) {
    this.rootView = rootView;
    this.loadingProgressLabel = loadingProgressLabel;
    this.questionsLoadingProgress = questionsLoadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied to the new root, and
    // attachment is always false here. Adding the view explicitly afterwards keeps the returned
    // root as the inflated view rather than the parent. Passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_process_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_progress_label;
      TextView loadingProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressLabel == null) {
        break missingId;
      }

      id = R.id.questions_loading_progress;
      ProgressBar questionsLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionsLoadingProgress == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; a root of any other class throws
      // ClassCastException here.
      return new ViewProcessLoadingBinding((RelativeLayout) rootView, loadingProgressLabel,
          questionsLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
