/*
 * Wraps the view_report_card_lost_dialog layout, whose root is a ReportCardLostDialogView with no
 * bound child views. inflate builds the view and optionally attaches it, then bind casts the root
 * to that type.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.view.card.ReportCardLostDialogView;

public final class ViewReportCardLostDialogBinding implements ViewBinding {
  @NonNull
  private final ReportCardLostDialogView rootView;

  private ViewReportCardLostDialogBinding(@NonNull ReportCardLostDialogView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReportCardLostDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportCardLostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportCardLostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately. If attachToParent is true, parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.view_report_card_lost_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportCardLostDialogBinding bind(@NonNull View rootView) {
    // An explicit null check gives a clear message. A rootView of any type other than
    // ReportCardLostDialogView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewReportCardLostDialogBinding((ReportCardLostDialogView) rootView);
  }
}
