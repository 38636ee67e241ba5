/*
 * Binds the twelve named views of a layout that is inflated straight into a caller-supplied
 * parent, so the root of this binding is that parent rather than a view of its own. bind looks
 * each view up among the root's descendants in a fixed order and stops at the first one that is
 * absent, reporting its resource name in a NullPointerException. Callers then read the public
 * final fields directly, and nothing is looked up again after construction.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;
import com.welnemex.zelle.ui.activity.RoundedColoredBackgroundImageView;
import com.welnemex.zelle.ui.common.view.buttons.BottomPanel;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;

public final class ZelleSendMoneyConfirmationStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ActivityAvatarView avatar;

  @NonNull
  public final MainActionButton bottomButton;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final RoundedColoredBackgroundImageView checkMarkIcon;

  @NonNull
  public final TextView enrolledAsText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView greenBoxWatermark;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView sentToText;

  @NonNull
  public final TextView titleText;

  private ZelleSendMoneyConfirmationStepContentBinding(@NonNull View rootView,
      @NonNull TextView amountText, @NonNull ActivityAvatarView avatar,
      @NonNull MainActionButton bottomButton, @NonNull BottomPanel bottomPanel,
      @NonNull RoundedColoredBackgroundImageView checkMarkIcon, @NonNull TextView enrolledAsText,
      @NonNull TextView footerText, @NonNull ImageView greenBoxWatermark,
      @NonNull TextView hintText, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView sentToText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.avatar = avatar;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.checkMarkIcon = checkMarkIcon;
    this.enrolledAsText = enrolledAsText;
    this.footerText = footerText;
    this.greenBoxWatermark = greenBoxWatermark;
    this.hintText = hintText;
    this.nestedScrollView = nestedScrollView;
    this.sentToText = sentToText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleSendMoneyConfirmationStepContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here, with the
    // parameter name as the message, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why parent, not an inflated view, is passed to bind.
    inflater.inflate(R.layout.zelle_send_money_confirmation_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleSendMoneyConfirmationStepContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so when a lookup fails this still holds that ID for
    // the error path after the labeled block.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw only when a
    // view is missing; the lookup order decides which missing view is reported.
    missingId: {
      id = R.id.amountText;
      // findChildViewById searches the root's descendants, not the root itself, and its return
      // type is inferred from the variable, so a view of another class throws ClassCastException
      // here rather than taking the missing-ID path.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ActivityAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      MainActionButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.checkMarkIcon;
      RoundedColoredBackgroundImageView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      id = R.id.enrolledAsText;
      TextView enrolledAsText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledAsText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.greenBoxWatermark;
      ImageView greenBoxWatermark = ViewBindings.findChildViewById(rootView, id);
      if (greenBoxWatermark == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sentToText;
      TextView sentToText = ViewBindings.findChildViewById(rootView, id);
      if (sentToText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ZelleSendMoneyConfirmationStepContentBinding(rootView, amountText, avatar, bottomButton, bottomPanel, checkMarkIcon, enrolledAsText, footerText, greenBoxWatermark, hintText, nestedScrollView, sentToText, titleText);
    }
    // Example: if every view through bottomButton is found but bottomPanel is not, id still equals
    // R.id.bottomPanel, and the message is the fixed prefix followed by its name in
    // package:id/bottomPanel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
