/*
 * Binds the document_enrollment_checkable_row layout, whose root is a CheckableLinearLayout, to a
 * binding that exposes the root and its label TextView. The inflate overloads create the tree and
 * pass it to bind. bind makes a single child lookup and throws, naming the resource, if that
 * lookup fails.
 */
package com.welnemex.android.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableLinearLayout;
import com.welnemex.android.document.R;

public final class DocumentEnrollmentCheckableRowBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckableLinearLayout accountEnrollmentRow;

  @NonNull
  public final TextView label;

  private DocumentEnrollmentCheckableRowBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckableLinearLayout accountEnrollmentRow, @NonNull TextView label) {
    this.rootView = rootView;
    this.accountEnrollmentRow = accountEnrollmentRow;
    this.label = label;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEnrollmentCheckableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEnrollmentCheckableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only to get layout params and is attached separately, so
    // bind receives the row root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.document_enrollment_checkable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEnrollmentCheckableRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is made for this field because it is the root view itself, so
      // accountEnrollmentRow and getRoot() refer to the same object. A root of another type throws
      // ClassCastException here, before the label is searched.
      CheckableLinearLayout accountEnrollmentRow = (CheckableLinearLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new DocumentEnrollmentCheckableRowBinding((CheckableLinearLayout) rootView,
          accountEnrollmentRow, label);
    }
    // This is reached only through the break, with id equal to R.id.label, the one lookup in this
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
