/*
 * Binds the lost-card dialog content: a LinearLayout root with a ReportCardMissingChecklist and a
 * message text. inflate builds the tree and hands it to bind, which finds card_missing_checklist,
 * then message, stopping at the first absent one. Both are then stored with the root in final
 * fields.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.card.ReportCardMissingChecklist;

public final class ReportCardMissingDialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed to the checklist widget, so callers reach its own methods without casting.
   */
  @NonNull
  public final ReportCardMissingChecklist cardMissingChecklist;

  @NonNull
  public final TextView message;

  private ReportCardMissingDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull ReportCardMissingChecklist cardMissingChecklist, @NonNull TextView message) {
    this.rootView = rootView;
    this.cardMissingChecklist = cardMissingChecklist;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCardMissingDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCardMissingDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_card_missing_dialog_content, parent, false);
    // Attaching is a separate step from inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCardMissingDialogContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ReportCardMissingChecklist cardMissingChecklist = ViewBindings.findChildViewById(rootView,
          R.id.card_missing_checklist);
      if (cardMissingChecklist == null) {
        id = R.id.card_missing_checklist;
        break missingId;
      }

      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }

      // Reached only when both children exist. The LinearLayout cast fails for any other root
      // type.
      return new ReportCardMissingDialogContentBinding((LinearLayout) rootView, cardMissingChecklist,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
