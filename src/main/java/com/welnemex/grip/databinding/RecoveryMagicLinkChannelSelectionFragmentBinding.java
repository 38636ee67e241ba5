/*
 * Binds the channel selection screen: a ScrollView holding a header, an email row and a phone row,
 * each row with icon, label, text and layout, plus a phone disclaimer. inflate builds the tree
 * without attaching it through the inflater and passes it to bind. bind resolves all ten children
 * in a fixed order and stops at the first missing one. The result exposes each child as a final
 * public field and the ScrollView through getRoot.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;

public final class RecoveryMagicLinkChannelSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneNumberDisclaimer;

  @NonNull
  public final ConstraintLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneNumberText;

  private RecoveryMagicLinkChannelSelectionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView emailIcon, @NonNull TextView emailLabel,
      @NonNull ConstraintLayout emailLayout, @NonNull TextView emailText,
      @NonNull SignInHeaderView header, @NonNull ImageView phoneIcon,
      @NonNull TextView phoneLabel, @NonNull TextView phoneNumberDisclaimer,
      @NonNull ConstraintLayout phoneNumberLayout, @NonNull TextView phoneNumberText) {
    this.rootView = rootView;
    this.emailIcon = emailIcon;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.header = header;
    this.phoneIcon = phoneIcon;
    this.phoneLabel = phoneLabel;
    this.phoneNumberDisclaimer = phoneNumberDisclaimer;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryMagicLinkChannelSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the ScrollView's own layout parameters from the layout are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryMagicLinkChannelSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // addView then attaches in a separate step, and that step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recovery_magic_link_channel_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryMagicLinkChannelSelectionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets all ten checks share one throw site: each break records the id and
    // jumps past the return. For example, if the layout lacks both email_icon and phone_label, id
    // becomes email_icon and the later lookups never run.
    missingId: {
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, R.id.email_icon);
      if (emailIcon == null) {
        id = R.id.email_icon;
        break missingId;
      }

      TextView emailLabel = ViewBindings.findChildViewById(rootView, R.id.email_label);
      if (emailLabel == null) {
        id = R.id.email_label;
        break missingId;
      }

      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.email_layout);
      if (emailLayout == null) {
        id = R.id.email_layout;
        break missingId;
      }

      TextView emailText = ViewBindings.findChildViewById(rootView, R.id.email_text);
      if (emailText == null) {
        id = R.id.email_text;
        break missingId;
      }

      // Assigning to SignInHeaderView casts the found view, so a view of another class under this
      // id fails with ClassCastException rather than the missing-view error.
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, R.id.phone_icon);
      if (phoneIcon == null) {
        id = R.id.phone_icon;
        break missingId;
      }

      TextView phoneLabel = ViewBindings.findChildViewById(rootView, R.id.phone_label);
      if (phoneLabel == null) {
        id = R.id.phone_label;
        break missingId;
      }

      TextView phoneNumberDisclaimer = ViewBindings.findChildViewById(rootView,
          R.id.phone_number_disclaimer);
      if (phoneNumberDisclaimer == null) {
        id = R.id.phone_number_disclaimer;
        break missingId;
      }

      ConstraintLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView,
          R.id.phone_number_layout);
      if (phoneNumberLayout == null) {
        id = R.id.phone_number_layout;
        break missingId;
      }

      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, R.id.phone_number_text);
      if (phoneNumberText == null) {
        id = R.id.phone_number_text;
        break missingId;
      }

      // The ScrollView cast runs only after every child is found, so a wrong root type shows up as
      // ClassCastException only when no child is missing.
      return new RecoveryMagicLinkChannelSelectionFragmentBinding((ScrollView) rootView, emailIcon,
          emailLabel, emailLayout, emailText, header, phoneIcon, phoneLabel, phoneNumberDisclaimer,
          phoneNumberLayout, phoneNumberText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
