/*
 * Binds the card_options_dialog_view layout, which is inflated straight into a caller-supplied
 * parent rather than built as a standalone root. It exposes the layout's scroll container, two
 * buttons and title. inflate adds the layout's views to parent and then binds against parent
 * itself, so getRoot() returns that parent rather than a view from the layout.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class CardOptionsDialogViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  private CardOptionsDialogViewBinding(@NonNull View rootView,
      @NonNull ScrollView contentContainer, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOptionsDialogViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
    // The layout has no standalone inflate, so a parent is mandatory; a null one fails here with
    // the message "parent" before inflation starts.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    inflater.inflate(R.layout.card_options_dialog_view, parent);
    // The lookups run over all of parent's descendants, not just the views added by this inflate.
    return bind(parent);
  }

  @NonNull
  public static CardOptionsDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so breaking out carries the missing ID to the
    // error message.
    missingId: {
      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is kept as a plain View because it is whatever parent the caller supplied.
      return new CardOptionsDialogViewBinding(rootView, contentContainer, negativeButton,
          positiveButton, title);
    }
    // For example, a missing title leaves id at R.id.title, and the message shows its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
