/*
 * Binds a dialog layout whose root is a ReportCardLostOrStolenDialogView, so the binding is only a
 * typed handle to that root, with no child lookups.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.view.card.ReportCardLostOrStolenDialogView;

public final class ReportCardMissingDialogBinding implements ViewBinding {
  @NonNull
  private final ReportCardLostOrStolenDialogView rootView;

  private ReportCardMissingDialogBinding(@NonNull ReportCardLostOrStolenDialogView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReportCardLostOrStolenDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCardMissingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCardMissingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape layout params without attaching. addView
    // attaches afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.report_card_missing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCardMissingDialogBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard on rootView, and it reports the
    // argument by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than ReportCardLostOrStolenDialogView throws ClassCastException here.
    return new ReportCardMissingDialogBinding((ReportCardLostOrStolenDialogView) rootView);
  }
}
