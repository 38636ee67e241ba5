/*
 * Binds the delivery method screen under a LinearLayout root. The screen has three
 * ConstraintLayout containers, three CheckableIconView selectors, each with a title and subtext, a
 * download button and a footer next button. The two inflate overloads differ only in whether a
 * parent is supplied; both build the view tree and pass its root to bind. bind resolves the
 * fourteen children one by one and returns an instance only when every one is present, so callers
 * can use each field without null checks.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.settings.R;

public final class SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableIconView authyRadioButton;

  @NonNull
  public final TextView authySubtext;

  @NonNull
  public final TextView authyTitle;

  /**
   * Each container is a separate lookup. No field or method here ties a container to a selector or
   * to its texts.
   */
  @NonNull
  public final ConstraintLayout containerAuthy;

  @NonNull
  public final ConstraintLayout containerPhoneCall;

  @NonNull
  public final ConstraintLayout containerText;

  @NonNull
  public final Button downloadAuthy;

  @NonNull
  public final BodyFooterButtonView nextButton;

  @NonNull
  public final CheckableIconView phoneCallRadioButton;

  @NonNull
  public final TextView phoneCallSubtext;

  @NonNull
  public final TextView phoneCallTitle;

  @NonNull
  public final CheckableIconView smsRadioButton;

  @NonNull
  public final TextView smsSubtext;

  @NonNull
  public final TextView smsTitle;

  /**
   * The fourteen child references are passed by position in alphabetical order of their ids.
   * Reordering two arguments of the same type, such as two TextViews, would still compile and
   * silently swap the views.
   */
  private SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableIconView authyRadioButton, @NonNull TextView authySubtext,
      @NonNull TextView authyTitle, @NonNull ConstraintLayout containerAuthy,
      @NonNull ConstraintLayout containerPhoneCall, @NonNull ConstraintLayout containerText,
      @NonNull Button downloadAuthy, @NonNull BodyFooterButtonView nextButton,
      @NonNull CheckableIconView phoneCallRadioButton, @NonNull TextView phoneCallSubtext,
      @NonNull TextView phoneCallTitle, @NonNull CheckableIconView smsRadioButton,
      @NonNull TextView smsSubtext, @NonNull TextView smsTitle) {
    this.rootView = rootView;
    this.authyRadioButton = authyRadioButton;
    this.authySubtext = authySubtext;
    this.authyTitle = authyTitle;
    this.containerAuthy = containerAuthy;
    this.containerPhoneCall = containerPhoneCall;
    this.containerText = containerText;
    this.downloadAuthy = downloadAuthy;
    this.nextButton = nextButton;
    this.phoneCallRadioButton = phoneCallRadioButton;
    this.phoneCallSubtext = phoneCallSubtext;
    this.phoneCallTitle = phoneCallTitle;
    this.smsRadioButton = smsRadioButton;
    this.smsSubtext = smsSubtext;
    this.smsTitle = smsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout parameters from, so the
    // layout_ attributes on the root element do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns the layout root rather than parent. An
    // attachToParent of true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.settings_two_factor_authy_delivery_methods_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Checks run in alphabetical order of id names, from authy_radio_button to sms_title. A break
    // leaves id on the first missing view in that order. For example, with authy_title and
    // sms_title both absent, the block stops at authy_title and sms_title is never searched.
    missingId: {
      id = R.id.authy_radio_button;
      CheckableIconView authyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (authyRadioButton == null) {
        break missingId;
      }

      id = R.id.authy_subtext;
      TextView authySubtext = ViewBindings.findChildViewById(rootView, id);
      if (authySubtext == null) {
        break missingId;
      }

      id = R.id.authy_title;
      TextView authyTitle = ViewBindings.findChildViewById(rootView, id);
      if (authyTitle == null) {
        break missingId;
      }

      id = R.id.container_authy;
      ConstraintLayout containerAuthy = ViewBindings.findChildViewById(rootView, id);
      if (containerAuthy == null) {
        break missingId;
      }

      id = R.id.container_phone_call;
      ConstraintLayout containerPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneCall == null) {
        break missingId;
      }

      id = R.id.container_text;
      ConstraintLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.download_authy;
      Button downloadAuthy = ViewBindings.findChildViewById(rootView, id);
      if (downloadAuthy == null) {
        break missingId;
      }

      // next_button resolves as BodyFooterButtonView. A view with this id of another type throws
      // ClassCastException at this assignment rather than the missing-view exception.
      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_call_radio_button;
      CheckableIconView phoneCallRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallRadioButton == null) {
        break missingId;
      }

      id = R.id.phone_call_subtext;
      TextView phoneCallSubtext = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallSubtext == null) {
        break missingId;
      }

      id = R.id.phone_call_title;
      TextView phoneCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallTitle == null) {
        break missingId;
      }

      id = R.id.sms_radio_button;
      CheckableIconView smsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (smsRadioButton == null) {
        break missingId;
      }

      id = R.id.sms_subtext;
      TextView smsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (smsSubtext == null) {
        break missingId;
      }

      id = R.id.sms_title;
      TextView smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all fourteen lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding((LinearLayout) rootView,
          authyRadioButton, authySubtext, authyTitle, containerAuthy, containerPhoneCall,
          containerText, downloadAuthy, nextButton, phoneCallRadioButton, phoneCallSubtext,
          phoneCallTitle, smsRadioButton, smsSubtext, smsTitle);
    }
    // The message holds the resource name of the missing id, for example ending in id/sms_title
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
