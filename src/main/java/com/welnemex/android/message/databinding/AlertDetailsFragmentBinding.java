/*
 * Binds the alert details layout by inflating it or wrapping a view that is already inflated. It
 * then looks up seven child views by ID and keeps them in final fields beside the LinearLayout
 * root. Both inflate overloads end in bind, so every instance comes through the same lookup path.
 * A missing required view stops construction with a NullPointerException that names the absent ID,
 * so a binding never holds null fields.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.message.R;

public final class AlertDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionButton actionButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout messageDetailsHeader;

  @NonNull
  public final TextView title;

  private AlertDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton actionButton, @NonNull TextView date, @NonNull View divider,
      @NonNull ThemableImageView icon, @NonNull TextView message,
      @NonNull ConstraintLayout messageDetailsHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.date = date;
    this.divider = divider;
    this.icon = icon;
    this.message = message;
    this.messageDetailsHeader = messageDetailsHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by hand below, so the returned root is the
    // layout's own root and not the parent. The parent is still passed so the root gets
    // LayoutParams from it. When attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.alert_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a break leaves this block, id names
    // the first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.action_button;
      CallToActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_details_header;
      ConstraintLayout messageDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new AlertDetailsFragmentBinding((LinearLayout) rootView, actionButton, date, divider,
          icon, message, messageDetailsHeader, title);
    }
    // This is reached only through a break. getResourceName gives the full package:type/name form,
    // so a missing date view yields a message ending in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
