/*
 * Binds the document_enrollment_fragment layout, a FrameLayout root wrapping one RecyclerView, so
 * callers reach the list through a field instead of a lookup. inflate builds the tree and defers
 * to bind. bind either returns the binding or throws a NullPointerException naming the missing
 * list's resource.
 */
package com.welnemex.android.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.document.R;

public final class DocumentEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView enrollmentView;

  private DocumentEnrollmentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView enrollmentView) {
    this.rootView = rootView;
    this.enrollmentView = enrollmentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but not attached, which leaves attachment
    // to the explicit addView below. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.document_enrollment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.enrollment_view;
      RecyclerView enrollmentView = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentView == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout root to be one; any other root type throws
      // ClassCastException.
      return new DocumentEnrollmentFragmentBinding((FrameLayout) rootView, enrollmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
