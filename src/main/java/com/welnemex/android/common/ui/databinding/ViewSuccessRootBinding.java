/*
 * Binds a success screen layout of nine required views. These are a header container with an icon,
 * icon background and image, a title, primary and secondary messages, and primary and secondary
 * buttons. inflate loads the layout into the caller's parent and then binds that parent, so the
 * parent is the root and bind searches all of it. bind checks each id in turn and constructs the
 * binding only once all nine are found. The final fields then stay fixed for the binding's
 * lifetime.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.android.common.ui.widget.ThemableImageView;

public final class ViewSuccessRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ThemableIconImageView successHeaderIcon;

  @NonNull
  public final FrameLayout successHeaderIconBackground;

  @NonNull
  public final ThemableImageView successHeaderImage;

  @NonNull
  public final CallToActionButton successPrimaryButton;

  @NonNull
  public final TextView successPrimaryMessage;

  @NonNull
  public final Button successSecondaryButton;

  @NonNull
  public final TextView successSecondaryMessage;

  @NonNull
  public final TextView successTitle;

  private ViewSuccessRootBinding(@NonNull View rootView, @NonNull RelativeLayout header,
      @NonNull ThemableIconImageView successHeaderIcon,
      @NonNull FrameLayout successHeaderIconBackground,
      @NonNull ThemableImageView successHeaderImage,
      @NonNull CallToActionButton successPrimaryButton, @NonNull TextView successPrimaryMessage,
      @NonNull Button successSecondaryButton, @NonNull TextView successSecondaryMessage,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.header = header;
    this.successHeaderIcon = successHeaderIcon;
    this.successHeaderIconBackground = successHeaderIconBackground;
    this.successHeaderImage = successHeaderImage;
    this.successPrimaryButton = successPrimaryButton;
    this.successPrimaryMessage = successPrimaryMessage;
    this.successSecondaryButton = successSecondaryButton;
    this.successSecondaryMessage = successSecondaryMessage;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuccessRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming it, since @NonNull alone does
    // not stop a null from arriving.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the parent, not
    // the return value, is handed to bind.
    inflater.inflate(R.layout.view_success_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSuccessRootBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and stop at the first miss, so when several views are absent
    // only the earliest is reported. For example, with both header and success_title missing, id
    // stays R.id.header and the exception names header.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.success_header_icon;
      ThemableIconImageView successHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (successHeaderIcon == null) {
        break missingId;
      }

      id = R.id.success_header_icon_background;
      FrameLayout successHeaderIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (successHeaderIconBackground == null) {
        break missingId;
      }

      id = R.id.success_header_image;
      ThemableImageView successHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (successHeaderImage == null) {
        break missingId;
      }

      id = R.id.success_primary_button;
      CallToActionButton successPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (successPrimaryButton == null) {
        break missingId;
      }

      id = R.id.success_primary_message;
      TextView successPrimaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (successPrimaryMessage == null) {
        break missingId;
      }

      id = R.id.success_secondary_button;
      Button successSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (successSecondaryButton == null) {
        break missingId;
      }

      id = R.id.success_secondary_message;
      TextView successSecondaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (successSecondaryMessage == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The cast to View only widens the type; the binding keeps the same root object that was
      // searched.
      return new ViewSuccessRootBinding((View) rootView, header, successHeaderIcon,
          successHeaderIconBackground, successHeaderImage, successPrimaryButton,
          successPrimaryMessage, successSecondaryButton, successSecondaryMessage, successTitle);
    }
    // This is reached only after a break, with id still holding the lookup that failed.
    // getResourceName turns that numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
