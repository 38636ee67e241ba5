/*
 * Binds a row held in a ConstraintLayout with three text views named comment, memo and notesLabel.
 * Either inflate overload builds the row, adds it to a parent only when asked, and passes it to
 * bind. bind finds the three children by id and wraps them, and a missing child stops binding with
 * an exception naming its id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewPaymentNoteRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView notesLabel;

  private ViewPaymentNoteRecyclerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull TextView memo, @NonNull TextView notesLabel) {
    this.rootView = rootView;
    this.comment = comment;
    this.memo = memo;
    this.notesLabel = notesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentNoteRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned unattached and the layout root's own layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentNoteRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachment is off lets the inflater build layout parameters for that
    // parent without adding the row yet.
    View root = inflater.inflate(R.layout.view_payment_note_recycler_model, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentNoteRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.notes_label;
      TextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown here.
      return new ViewPaymentNoteRecyclerModelBinding((ConstraintLayout) rootView, comment, memo,
          notesLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
