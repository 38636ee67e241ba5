/*
 * Binds a frequency input row whose root is itself a TextInputLayout wrapping a TextInputEditText.
 * The inflate overloads create the root, add it to a parent only when asked, and pass it to bind.
 * bind looks up the edit field by ID and reuses the root for the layout field, so the root-view
 * and layout references are the same object.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewEndDateFrequencyInputRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText editFrequency;

  @NonNull
  public final TextInputLayout editFrequencyLayout;

  private ViewEndDateFrequencyInputRecyclerModelBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText editFrequency, @NonNull TextInputLayout editFrequencyLayout) {
    this.rootView = rootView;
    this.editFrequency = editFrequency;
    this.editFrequencyLayout = editFrequencyLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEndDateFrequencyInputRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEndDateFrequencyInputRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_end_date_frequency_input_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEndDateFrequencyInputRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edit_frequency is the only ID looked up, so it is the only name the error path can report.
      id = R.id.edit_frequency;
      TextInputEditText editFrequency = ViewBindings.findChildViewById(rootView, id);
      if (editFrequency == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as the layout, so a root that is not a
      // TextInputLayout raises ClassCastException rather than the missing-view error.
      TextInputLayout editFrequencyLayout = (TextInputLayout) rootView;

      // rootView and editFrequencyLayout are the same instance, so changes made through either
      // field affect the same view.
      return new ViewEndDateFrequencyInputRecyclerModelBinding((TextInputLayout) rootView, editFrequency,
          editFrequencyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
