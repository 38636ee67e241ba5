/*
 * Binds the delivery-method choice screen under a root ScrollView. It holds three ConstraintLayout
 * containers and three CheckableIconView options, each option with its own title and subtext
 * TextView. It also holds an error banner, a header, a download button, a help button and a
 * BodyFooterButtonView next button. inflate creates the view tree and passes its root to bind,
 * which resolves all seventeen children by id before constructing the object, so no field is ever
 * partially set. Nothing here tracks which option is checked; callers drive that through the
 * public fields.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.google.android.material.button.MaterialButton;

public final class TwoFactorAuthyMethodsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * One of three CheckableIconView options, alongside phoneCallRadioButton and smsRadioButton.
   * They are separate views, so nothing in this class keeps only one of them checked.
   */
  @NonNull
  public final CheckableIconView authyRadioButton;

  @NonNull
  public final TextView authySubtext;

  @NonNull
  public final TextView authyTitle;

  /**
   * One of three containers, each looked up by its own id. How they relate to the icon and text
   * views depends on the layout, not on this class.
   */
  @NonNull
  public final ConstraintLayout containerAuthy;

  @NonNull
  public final ConstraintLayout containerPhoneCall;

  @NonNull
  public final ConstraintLayout containerText;

  @NonNull
  public final Button downloadAuthy;

  /**
   * A required view like all the others: a layout without error_banner makes bind throw.
   */
  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final MaterialButton needHelpButton;

  /**
   * Unlike the enrollment screen's CallToActionButton, nextButton here is a BodyFooterButtonView.
   * Code shared between the two screens therefore cannot treat the two fields as one type.
   */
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

  private TwoFactorAuthyMethodsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CheckableIconView authyRadioButton, @NonNull TextView authySubtext,
      @NonNull TextView authyTitle, @NonNull ConstraintLayout containerAuthy,
      @NonNull ConstraintLayout containerPhoneCall, @NonNull ConstraintLayout containerText,
      @NonNull Button downloadAuthy, @NonNull SignInErrorView errorBanner,
      @NonNull SignInHeaderView header, @NonNull MaterialButton needHelpButton,
      @NonNull BodyFooterButtonView nextButton, @NonNull CheckableIconView phoneCallRadioButton,
      @NonNull TextView phoneCallSubtext, @NonNull TextView phoneCallTitle,
      @NonNull CheckableIconView smsRadioButton, @NonNull TextView smsSubtext,
      @NonNull TextView smsTitle) {
    this.rootView = rootView;
    this.authyRadioButton = authyRadioButton;
    this.authySubtext = authySubtext;
    this.authyTitle = authyTitle;
    this.containerAuthy = containerAuthy;
    this.containerPhoneCall = containerPhoneCall;
    this.containerText = containerText;
    this.downloadAuthy = downloadAuthy;
    this.errorBanner = errorBanner;
    this.header = header;
    this.needHelpButton = needHelpButton;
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorAuthyMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorAuthyMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is a separate step, and a true
    // flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.two_factor_authy_methods_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorAuthyMethodsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. Each null result breaks out with id naming
    // the view just tried, so only the first missing id in this order is reported. For example,
    // with both header and sms_title absent, the message names header, because header is looked up
    // earlier.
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

      id = R.id.error_banner;
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      // The id header also appears in the enrollment layout. Ids are resolved only against this
      // root's descendants, so each screen finds its own header.
      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.need_help_button;
      MaterialButton needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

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

      // All seventeen lookups have succeeded by this point. The ScrollView cast is the last check
      // and throws ClassCastException for any other root type.
      return new TwoFactorAuthyMethodsFragmentBinding((ScrollView) rootView, authyRadioButton,
          authySubtext, authyTitle, containerAuthy, containerPhoneCall, containerText, downloadAuthy,
          errorBanner, header, needHelpButton, nextButton, phoneCallRadioButton, phoneCallSubtext,
          phoneCallTitle, smsRadioButton, smsSubtext, smsTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
