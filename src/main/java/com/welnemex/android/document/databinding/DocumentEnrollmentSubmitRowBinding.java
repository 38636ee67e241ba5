/*
 * Binds the document_enrollment_submit_row layout, a LinearLayout root with a disclaimer TextView
 * and a submit CallToActionButton. inflate builds the row and hands it to bind, which looks up the
 * disclaimer before the button and stops at the first one that is absent. The thrown exception
 * carries that view's resource name, so a returned binding has both fields set.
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

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.document.R;

public final class DocumentEnrollmentSubmitRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final CallToActionButton submitButton;

  private DocumentEnrollmentSubmitRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimer, @NonNull CallToActionButton submitButton) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEnrollmentSubmitRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEnrollmentSubmitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Whether the row joins the parent
    // depends on attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.document_enrollment_submit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEnrollmentSubmitRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // findChildViewById is generic, so its result is assigned straight to CallToActionButton. A
      // view of another type under this id fails with a ClassCastException.
      CallToActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new DocumentEnrollmentSubmitRowBinding((LinearLayout) rootView, disclaimer,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
