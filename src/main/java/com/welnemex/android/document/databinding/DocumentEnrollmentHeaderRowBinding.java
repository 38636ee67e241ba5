/*
 * Binds the document_enrollment_header_row layout, a LinearLayout root with a title TextView and a
 * subtext TextView. bind looks up the subtext first and then the title, so if both are missing the
 * exception names header_subtext. Both inflate overloads route through the same bind step.
 */
package com.welnemex.android.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.document.R;

public final class DocumentEnrollmentHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerSubtext;

  @NonNull
  public final TextView headerTitle;

  private DocumentEnrollmentHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerSubtext, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerSubtext = headerSubtext;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEnrollmentHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEnrollmentHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, while attaching stays
    // under the attachToParent flag. bind then wraps the row root, not the parent.
    View root = inflater.inflate(R.layout.document_enrollment_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEnrollmentHeaderRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_subtext;
      TextView headerSubtext = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtext == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Both lookups succeeded at this point, so the two TextView fields are non-null. The root
      // cast still fails if the layout root is not a LinearLayout.
      return new DocumentEnrollmentHeaderRowBinding((LinearLayout) rootView, headerSubtext,
          headerTitle);
    }
    // getResourceName resolves the failed id to its qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
