/*
 * Binds the view_process_option_row_root layout, whose children are merged into a parent the
 * caller supplies, to typed view references. inflate adds the layout's views to that parent and
 * passes the parent to bind. bind looks up the check image, the icon and four text views by ID.
 * Because the layout has no root of its own here, the parent becomes the binding's root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewProcessOptionRowRootBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created by this class; after a direct
   * bind it is whatever view was passed in.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null, because bind calls
   * the constructor only after all six lookups succeed.
   */
  @NonNull
  public final ThemableImageView optionCheck;

  @NonNull
  public final ThemableIconImageView optionIcon;

  @NonNull
  public final TextView optionPrimaryExtraText;

  @NonNull
  public final TextView optionPrimaryText;

  @NonNull
  public final TextView optionSecondaryExtraText;

  @NonNull
  public final TextView optionSecondaryText;

  private ViewProcessOptionRowRootBinding(@NonNull View rootView,
      @NonNull ThemableImageView optionCheck, @NonNull ThemableIconImageView optionIcon,
      @NonNull TextView optionPrimaryExtraText, @NonNull TextView optionPrimaryText,
      @NonNull TextView optionSecondaryExtraText, @NonNull TextView optionSecondaryText) {
    this.rootView = rootView;
    this.optionCheck = optionCheck;
    this.optionIcon = optionIcon;
    this.optionPrimaryExtraText = optionPrimaryExtraText;
    this.optionPrimaryText = optionPrimaryText;
    this.optionSecondaryExtraText = optionSecondaryExtraText;
    this.optionSecondaryText = optionSecondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null: two-argument LayoutInflater.inflate with a non-null root attaches
   * the inflated views to it, and bind then searches beneath that same parent.
   */
  @NonNull
  public static ViewProcessOptionRowRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_process_option_row_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProcessOptionRowRootBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out of this labeled
    // block with id naming the view that failed. Only the first missing view in this order is
    // reported; for example, if both option_icon and option_primary_text are absent, the message
    // names option_icon.
    missingId: {
      id = R.id.option_check;
      ThemableImageView optionCheck = ViewBindings.findChildViewById(rootView, id);
      if (optionCheck == null) {
        break missingId;
      }

      id = R.id.option_icon;
      ThemableIconImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.option_primary_extra_text;
      TextView optionPrimaryExtraText = ViewBindings.findChildViewById(rootView, id);
      if (optionPrimaryExtraText == null) {
        break missingId;
      }

      id = R.id.option_primary_text;
      TextView optionPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (optionPrimaryText == null) {
        break missingId;
      }

      id = R.id.option_secondary_extra_text;
      TextView optionSecondaryExtraText = ViewBindings.findChildViewById(rootView, id);
      if (optionSecondaryExtraText == null) {
        break missingId;
      }

      id = R.id.option_secondary_text;
      TextView optionSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (optionSecondaryText == null) {
        break missingId;
      }

      return new ViewProcessOptionRowRootBinding(rootView, optionCheck, optionIcon,
          optionPrimaryExtraText, optionPrimaryText, optionSecondaryExtraText, optionSecondaryText);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/option_icon for the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
