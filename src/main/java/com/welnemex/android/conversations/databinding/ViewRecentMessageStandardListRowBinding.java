/*
 * Binds the view_recent_message_standard_list_row layout to fields for the title, date, main icon,
 * and an additional icon with its border, overlay and container layouts. Its ConstraintLayout root
 * is exposed both through getRoot and as messageRow. inflate builds the view and passes it to
 * bind. bind looks up seven children by id in a fixed order, reuses the root for messageRow, and
 * throws naming the first id it cannot find.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.conversations.R;

public final class ViewRecentMessageStandardListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView additionalIconBorder;

  @NonNull
  public final FrameLayout additionalIconLayout;

  @NonNull
  public final ImageView additionalOverlayIcon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView messageDate;

  /**
   * Declared as ThemableImageView, so the child under message_icon must be of that type for bind
   * to succeed.
   */
  @NonNull
  public final ThemableImageView messageIcon;

  /**
   * Same object as rootView; bind never looks it up as a child.
   */
  @NonNull
  public final ConstraintLayout messageRow;

  /**
   * Declared as AccessibleTextView. A different view type under message_title makes bind fail with
   * a cast error rather than a missing-view error.
   */
  @NonNull
  public final AccessibleTextView messageTitle;

  private ViewRecentMessageStandardListRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView additionalIconBorder,
      @NonNull final FrameLayout additionalIconLayout,
      @NonNull final ImageView additionalOverlayIcon, @NonNull final LinearLayout iconLayout,
      @NonNull final TextView messageDate, @NonNull final ThemableImageView messageIcon,
      @NonNull final ConstraintLayout messageRow, @NonNull final AccessibleTextView messageTitle) {
    this.rootView = rootView;
    this.additionalIconBorder = additionalIconBorder;
    this.additionalIconLayout = additionalIconLayout;
    this.additionalOverlayIcon = additionalOverlayIcon;
    this.iconLayout = iconLayout;
    this.messageDate = messageDate;
    this.messageIcon = messageIcon;
    this.messageRow = messageRow;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentMessageStandardListRowBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentMessageStandardListRowBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params. The
    // addView below does the attaching and needs a non-null parent.
    final View root = inflater.inflate(R.layout.view_recent_message_standard_list_row, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentMessageStandardListRowBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported after the block.
    int id;
    // id is updated before each lookup, so after a break it still names the child that came back
    // null. The first absent id in the order below is the one reported.
    missingId: {
      id = R.id.additional_icon_border;
      final ImageView additionalIconBorder = ViewBindings.findChildViewById(rootView, id);
      if (additionalIconBorder == null) {
        break missingId;
      }

      id = R.id.additional_icon_layout;
      final FrameLayout additionalIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalIconLayout == null) {
        break missingId;
      }

      id = R.id.additional_overlay_icon;
      final ImageView additionalOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalOverlayIcon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      final LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.message_date;
      final TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_icon;
      final ThemableImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      // messageRow is the root itself, so this step has no lookup and cannot break. The cast
      // throws if the root is not a ConstraintLayout.
      final ConstraintLayout messageRow = (ConstraintLayout) rootView;

      id = R.id.message_title;
      final AccessibleTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new ViewRecentMessageStandardListRowBinding((ConstraintLayout) rootView,
          additionalIconBorder, additionalIconLayout, additionalOverlayIcon, iconLayout, messageDate,
          messageIcon, messageRow, messageTitle);
    }
    // The resource name includes package and type, so a missing additional_icon_border, for
    // example, is reported by its full name instead of its int value.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
