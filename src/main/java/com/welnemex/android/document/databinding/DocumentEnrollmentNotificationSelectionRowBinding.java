/*
 * Binds the document_enrollment_notification_selection_row layout, a LinearLayout root containing
 * a Spinner with the id notification_method_spinner, to a typed binding. Both inflate overloads
 * funnel into bind. bind looks up that one Spinner and throws a NullPointerException naming its
 * resource when it is absent.
 */
package com.welnemex.android.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.document.R;

public final class DocumentEnrollmentNotificationSelectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner notificationMethodSpinner;

  private DocumentEnrollmentNotificationSelectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner notificationMethodSpinner) {
    this.rootView = rootView;
    this.notificationMethodSpinner = notificationMethodSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEnrollmentNotificationSelectionRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEnrollmentNotificationSelectionRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the binding wraps the inflated root. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.document_enrollment_notification_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEnrollmentNotificationSelectionRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.notification_method_spinner;
      Spinner notificationMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (notificationMethodSpinner == null) {
        break missingId;
      }

      // The Spinner was found, so the binding is built with it; the cast requires a LinearLayout
      // root.
      return new DocumentEnrollmentNotificationSelectionRowBinding((LinearLayout) rootView,
          notificationMethodSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
