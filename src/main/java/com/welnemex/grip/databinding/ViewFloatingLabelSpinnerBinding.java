/*
 * Binds view_floating_label_spinner into a parent the caller supplies: the spinner, its error
 * icon, its floating label and the text shown before a selection. inflate adds the layout's views
 * to that parent and binds the parent itself, which getRoot then returns. bind requires all four
 * ids and throws, naming the first one missing in lookup order.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.FloatingLabelTextView;
import com.welnemex.grip.widget.SameSelectionSpinner;

import java.util.Objects;

public final class ViewFloatingLabelSpinnerBinding implements ViewBinding {
  /**
   * Holds the caller's parent, since this layout brings no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SameSelectionSpinner content;

  @NonNull
  public final ThemableImageView error;

  @NonNull
  public final FloatingLabelTextView label;

  @NonNull
  public final TextView preSelectionText;

  private ViewFloatingLabelSpinnerBinding(@NonNull View rootView,
      @NonNull SameSelectionSpinner content, @NonNull ThemableImageView error,
      @NonNull FloatingLabelTextView label, @NonNull TextView preSelectionText) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.label = label;
    this.preSelectionText = preSelectionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required. The two-argument inflate attaches the views to it directly, and bind
   * then runs on the parent rather than on the inflate result.
   */
  @NonNull
  public static ViewFloatingLabelSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_floating_label_spinner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFloatingLabelSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is content, error, label, then pre_selection_text. A break keeps the id
    // being checked, so a missing label is reported even if pre_selection_text is also missing.
    missingId: {
      id = R.id.content;
      SameSelectionSpinner content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      ThemableImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.label;
      FloatingLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pre_selection_text;
      TextView preSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (preSelectionText == null) {
        break missingId;
      }

      return new ViewFloatingLabelSpinnerBinding(rootView, content, error, label, preSelectionText);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
