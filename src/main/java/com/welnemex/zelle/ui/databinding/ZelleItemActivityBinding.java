/*
 * Binds one activity list row whose root is a CardSectionView: inflate builds
 * R.layout.zelle_item_activity and bind finds seven views by ID. These are the amount, primary,
 * secondary and status texts, an ActivityAvatarView, a status AppCompatImageView and a divider.
 * Callers fill the row through the public final fields; the object shares no other state. bind
 * throws when any of the seven is absent, so every field is non-null once the object exists.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;

public final class ZelleItemActivityBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ActivityAvatarView avatar;

  /**
   * Typed as plain View, so the divider lookup never fails on the view's class, only on its
   * absence.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView statusText;

  /**
   * Private: bind is the only caller, after all seven lookups succeeded.
   */
  private ZelleItemActivityBinding(@NonNull CardSectionView rootView, @NonNull TextView amount,
      @NonNull ActivityAvatarView avatar, @NonNull View divider, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull AppCompatImageView statusIcon,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.amount = amount;
    this.avatar = avatar;
    this.divider = divider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params; addView attaches the root only when asked, and throws
    // NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.zelle_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Checks go in field order and stop at the first gap: if amount and statusIcon were both
    // missing, id still holds R.id.amount, since amount is checked first. A found view of the
    // wrong class, such as a non-ActivityAvatarView under the avatar ID, throws ClassCastException
    // on assignment.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.avatar;
      ActivityAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardSectionView.
      return new ZelleItemActivityBinding((CardSectionView) rootView, amount, avatar, divider,
          primaryText, secondaryText, statusIcon, statusText);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
