/*
 * Binds the message details layout, a ConstraintLayout root holding a header with icon, title and
 * date, a divider and an HtmlView body. The root is also exposed as messageDetailsContainer, so
 * that field and getRoot() refer to one view. inflate builds the tree and passes it to bind. bind
 * fills every field or throws a NullPointerException naming the first required ID not found below
 * the root.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.HtmlView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.message.R;

public final class MessageDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final HtmlView html;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final ConstraintLayout messageDetailsContainer;

  @NonNull
  public final ConstraintLayout messageDetailsHeader;

  @NonNull
  public final TextView title;

  private MessageDetailsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull View divider, @NonNull HtmlView html, @NonNull ThemableImageView icon,
      @NonNull ConstraintLayout messageDetailsContainer,
      @NonNull ConstraintLayout messageDetailsHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.html = html;
    this.icon = icon;
    this.messageDetailsContainer = messageDetailsContainer;
    this.messageDetailsHeader = messageDetailsHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The manual addView below runs only when attachToParent is
    // true and requires a non-null parent.
    View root = inflater.inflate(R.layout.message_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever search fails first decides the ID in the
    // error; later views are not searched.
    missingId: {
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

      id = R.id.html;
      HtmlView html = ViewBindings.findChildViewById(rootView, id);
      if (html == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // messageDetailsContainer is the root itself, taken by cast because findChildViewById
      // searches only the root's descendants. id keeps R.id.icon through this step, but no break
      // can happen before it is reassigned.
      ConstraintLayout messageDetailsContainer = (ConstraintLayout) rootView;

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

      return new MessageDetailsFragmentBinding((ConstraintLayout) rootView, date, divider, html,
          icon, messageDetailsContainer, messageDetailsHeader, title);
    }
    // Example: with date, divider present and html absent, the break leaves id at R.id.html, and
    // the message ends in id/html.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
