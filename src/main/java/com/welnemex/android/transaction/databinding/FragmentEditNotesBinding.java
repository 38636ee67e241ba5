/*
 * Binds the fragment_edit_notes layout, whose LinearLayoutCompat root is also stored as editNotes.
 * inflate builds the tree and passes it to bind. bind looks up cancel, error_banner,
 * notes_edit_text, notes_input_layout, progress, save and title in that order and throws a
 * NullPointerException naming the first one missing. rootView and editNotes hold the same object,
 * so a change made through either field shows through both.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.view.ErrorBannerView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.transaction.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditNotesBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final Button cancel;

  public final LinearLayoutCompat editNotes;

  public final ErrorBannerView errorBanner;

  public final TextInputEditText notesEditText;

  public final TextInputLayout notesInputLayout;

  public final ProgressBar progress;

  public final Button save;

  public final AppCompatTextView title;

  private FragmentEditNotesBinding(LinearLayoutCompat rootView, Button cancel,
      LinearLayoutCompat editNotes, ErrorBannerView errorBanner, TextInputEditText notesEditText,
      TextInputLayout notesInputLayout, ProgressBar progress, Button save,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editNotes = editNotes;
    this.errorBanner = errorBanner;
    this.notesEditText = notesEditText;
    this.notesInputLayout = notesInputLayout;
    this.progress = progress;
    this.save = save;
    this.title = title;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentEditNotesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditNotesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. When
    // attachToParent is true the root is added with addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_edit_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditNotesBinding bind(View rootView) {
    int id;
    // A break keeps id at the ID that failed. If cancel and error_banner exist but notes_edit_text
    // does not, the message names notes_edit_text.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root view itself is the edit_notes layout.
      LinearLayoutCompat editNotes = (LinearLayoutCompat) rootView;

      // The cast just above runs with no check. A root that is not a LinearLayoutCompat therefore
      // throws ClassCastException once cancel is found, before any later ID is looked up.
      id = R.id.error_banner;
      ErrorBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      TextInputEditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notes_input_layout;
      TextInputLayout notesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesInputLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as editNotes.
      return new FragmentEditNotesBinding((LinearLayoutCompat) rootView, cancel, editNotes,
          errorBanner, notesEditText, notesInputLayout, progress, save, title);
    }
    // getResourceName converts the integer ID into a package:type/entry string. It throws
    // Resources.NotFoundException for an ID these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
