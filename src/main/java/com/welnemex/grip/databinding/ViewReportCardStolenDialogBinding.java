/*
 * Wraps the view_report_card_stolen_dialog layout, whose root is a ReportCardStolenDialogView with
 * no bound children. inflate creates that view and optionally adds it to a parent, and bind casts
 * the root so getRoot can return the dialog type directly.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.view.card.ReportCardStolenDialogView;

public final class ViewReportCardStolenDialogBinding implements ViewBinding {
  @NonNull
  private final ReportCardStolenDialogView rootView;

  private ViewReportCardStolenDialogBinding(@NonNull ReportCardStolenDialogView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReportCardStolenDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportCardStolenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportCardStolenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means it returns the layout root itself rather than the
    // parent. The root still gets layout params from parent, and it is attached below only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_report_card_stolen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportCardStolenDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be a ReportCardStolenDialogView; any other view throws
    // ClassCastException.
    return new ViewReportCardStolenDialogBinding((ReportCardStolenDialogView) rootView);
  }
}
