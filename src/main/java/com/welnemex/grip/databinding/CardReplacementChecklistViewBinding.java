/*
 * Binds the card_replacement_checklist_view layout, which is inflated directly into a required
 * parent, and exposes its two radio buttons. The parent passed to inflate becomes the binding's
 * root, so getRoot() returns the caller's view.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class CardReplacementChecklistViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton lostButton;

  @NonNull
  public final RadioButton stolenButton;

  private CardReplacementChecklistViewBinding(@NonNull View rootView,
      @NonNull RadioButton lostButton, @NonNull RadioButton stolenButton) {
    this.rootView = rootView;
    this.lostButton = lostButton;
    this.stolenButton = stolenButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReplacementChecklistViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" on null, since the layout can only be inflated into an
    // existing container.
    Objects.requireNonNull(parent, "parent");
    // A non-null root without an attach flag makes LayoutInflater add the layout's views to
    // parent.
    inflater.inflate(R.layout.card_replacement_checklist_view, parent);
    // Binding against parent means the buttons are searched among all of parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static CardReplacementChecklistViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; lost_button is checked first, so if both buttons are
    // missing the error names lost_button.
    missingId: {
      id = R.id.lost_button;
      RadioButton lostButton = ViewBindings.findChildViewById(rootView, id);
      if (lostButton == null) {
        break missingId;
      }

      id = R.id.stolen_button;
      RadioButton stolenButton = ViewBindings.findChildViewById(rootView, id);
      if (stolenButton == null) {
        break missingId;
      }

      // Reached only when both buttons were found; rootView is stored uncast because it may be any
      // parent type.
      return new CardReplacementChecklistViewBinding(rootView, lostButton, stolenButton);
    }
    // Converts the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
