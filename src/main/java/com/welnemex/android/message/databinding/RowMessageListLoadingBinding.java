/*
 * Binds the row_message_list_loading layout, a FrameLayout root holding one ProgressBar found
 * under the id list_progress. inflate builds the layout and calls bind; bind may also be given an
 * existing view. A layout without that child makes bind throw instead of returning a binding.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.message.R;

public final class RowMessageListLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar listProgress;

  private RowMessageListLoadingBinding(@NonNull final FrameLayout rootView,
      @NonNull final ProgressBar listProgress) {
    this.rootView = rootView;
    this.listProgress = listProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageListLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageListLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches the view. The manual addView below runs only when attachToParent
    // is true, which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.row_message_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMessageListLoadingBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // A missing list_progress breaks out of this block, skipping the return, and falls through to
    // the exception that names the id.
    missingId: {
      id = R.id.list_progress;
      final ProgressBar listProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new RowMessageListLoadingBinding((FrameLayout) rootView, listProgress);
    }
    // getResourceName gives the id's package:type/entry name, so the error text shows which id was
    // missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
