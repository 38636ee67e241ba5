/*
 * Binds the zelle_item_activity_with_action layout, an activity row with an action text, amount,
 * avatar, divider, two lines of text and a status icon with its label. inflate creates the views
 * and passes the root to bind. bind resolves all eight children beneath the CardSectionView root
 * and passes them to the private constructor. Callers either get a binding whose fields are all
 * non-null, or a NullPointerException naming the first child that could not be found.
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

public final class ZelleItemActivityWithActionBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView amount;

  /**
   * Typed as the module's own ActivityAvatarView, so the layout must use that class for this id or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ActivityAvatarView avatar;

  /**
   * Only a plain View is needed, because the divider is referenced as an element, not for any
   * widget behavior.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The AppCompat image class is required. A layout element of another ImageView type would not
   * satisfy this field's type.
   */
  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView statusText;

  private ZelleItemActivityWithActionBinding(@NonNull CardSectionView rootView,
      @NonNull TextView action, @NonNull TextView amount, @NonNull ActivityAvatarView avatar,
      @NonNull View divider, @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.action = action;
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
  public static ZelleItemActivityWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the row with layout params from the parent but does not attach it. This lets a list
    // container decide when to add it, which is what attachToParent false leaves to the caller.
    View root = inflater.inflate(R.layout.zelle_item_activity_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityWithActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight lookups run in alphabetical field order: action, amount, avatar, divider, primaryText,
    // secondaryText, statusIcon, statusText. If only statusIcon and statusText are missing, the
    // first six succeed, id is statusIcon at the break, and the exception names statusIcon.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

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
      // A view with this id that exists but is not an AppCompatImageView throws ClassCastException
      // here, not the missing-view exception.
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Five of these arguments are TextViews, so swapping two of them still compiles. The order
      // has to follow the constructor's parameter list exactly.
      return new ZelleItemActivityWithActionBinding((CardSectionView) rootView, action, amount,
          avatar, divider, primaryText, secondaryText, statusIcon, statusText);
    }
    // The message is built from the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
