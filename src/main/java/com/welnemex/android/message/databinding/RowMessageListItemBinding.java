/*
 * Holds typed references to the views of the row_message_list_item layout so callers can set a
 * message row's content without repeated lookups. inflate builds the layout and hands its root to
 * bind. bind finds each required child by id in a fixed order and throws on the first one absent.
 * bind can also be called on an already inflated view. The root ConstraintLayout is reachable both
 * through getRoot and as messageListRow.
 */
package com.welnemex.android.message.databinding;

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

import com.welnemex.android.message.R;

public final class RowMessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout additionalAvatarContainer;

  @NonNull
  public final ImageView additionalIconBorder;

  @NonNull
  public final ImageView additionalOverlayIcon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ConstraintLayout messageListRow;

  @NonNull
  public final TextView messageTitle;

  /**
   * Typed as a plain View, so whatever view class carries this id in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final View selectedIndicator;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling it.
   */
  private RowMessageListItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout additionalAvatarContainer,
      @NonNull final ImageView additionalIconBorder, @NonNull final ImageView additionalOverlayIcon,
      @NonNull final LinearLayout iconLayout, @NonNull final TextView messageBody,
      @NonNull final TextView messageCount, @NonNull final TextView messageDate,
      @NonNull final ImageView messageIcon,
      @NonNull final ConstraintLayout messageListRow, @NonNull final TextView messageTitle,
      @NonNull final View selectedIndicator) {
    this.rootView = rootView;
    this.additionalAvatarContainer = additionalAvatarContainer;
    this.additionalIconBorder = additionalIconBorder;
    this.additionalOverlayIcon = additionalOverlayIcon;
    this.iconLayout = iconLayout;
    this.messageBody = messageBody;
    this.messageCount = messageCount;
    this.messageDate = messageDate;
    this.messageIcon = messageIcon;
    this.messageListRow = messageListRow;
    this.messageTitle = messageTitle;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params until
    // the row is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is never attached by the inflater. It is added to parent below only when
    // attachToParent is true, so that flag needs a non-null parent.
    final View root = inflater.inflate(R.layout.row_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMessageListItemBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // exception with id still naming the missing view. For example, if message_date is absent, the
    // six lookups before it succeed and the error names message_date.
    missingId: {
      id = R.id.additional_avatar_container;
      // findChildViewById searches the views under rootView. A view found with this id but of
      // another class makes the cast throw ClassCastException.
      final FrameLayout additionalAvatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (additionalAvatarContainer == null) {
        break missingId;
      }

      id = R.id.additional_icon_border;
      final ImageView additionalIconBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (additionalIconBorder == null) {
        break missingId;
      }

      id = R.id.additional_overlay_icon;
      final ImageView additionalOverlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (additionalOverlayIcon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      final LinearLayout iconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.message_body;
      final TextView messageBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_count;
      final TextView messageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.message_date;
      final TextView messageDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_icon;
      final ImageView messageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      // Not looked up: the root is cast again, so messageListRow is always the same object as
      // getRoot() and has no missing-id check. id is left at message_icon here.
      final ConstraintLayout messageListRow = (ConstraintLayout) rootView;

      id = R.id.message_title;
      final TextView messageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      // No cast is needed, since the field type is View.
      final View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      return new RowMessageListItemBinding((ConstraintLayout) rootView, additionalAvatarContainer,
          additionalIconBorder, additionalOverlayIcon, iconLayout, messageBody, messageCount, messageDate,
          messageIcon, messageListRow, messageTitle, selectedIndicator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
