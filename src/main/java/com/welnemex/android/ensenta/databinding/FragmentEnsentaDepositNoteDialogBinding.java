/*
 * Binds the deposit note dialog layout, a FrameLayout root around a single TextInputEditText. bind
 * requires that one field, which it finds by ID, and casts the root, so the result is either a
 * complete binding or an exception.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ensenta.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEnsentaDepositNoteDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText depositNoteEditText;

  private FragmentEnsentaDepositNoteDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText depositNoteEditText) {
    this.rootView = rootView;
    this.depositNoteEditText = depositNoteEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaDepositNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to derive the root's layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositNoteDialogBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.deposit_note_edit_text;
    TextInputEditText depositNoteEditText = ViewBindings.findChildViewById(rootView, id);
    // A missing edit text is reported by its resource name instead of leaving the field null.
    if (depositNoteEditText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is used directly rather than looked up, and it must be a FrameLayout or this cast
    // throws.
    return new FragmentEnsentaDepositNoteDialogBinding((FrameLayout) rootView,
        depositNoteEditText);
  }
}
