/*
 * Binds the link-sent screen: a ScrollView root with a close button image and a subtext view.
 * inflate creates the layout and hands it to bind, which finds close_button, then subtext, and
 * stores them with the root in final fields that callers use directly.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class RecoveryMagicLinkSentFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ThemableImageView closeButton;

  @NonNull
  public final TextView subtext;

  private RecoveryMagicLinkSentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ThemableImageView closeButton, @NonNull TextView subtext) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryMagicLinkSentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the screen with no parent, leaving attachment to whoever takes getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryMagicLinkSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recovery_magic_link_sent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryMagicLinkSentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If both views are absent, close_button is reported, because its break skips the subtext
    // lookup.
    missingId: {
      ThemableImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        id = R.id.close_button;
        break missingId;
      }

      TextView subtext = ViewBindings.findChildViewById(rootView, R.id.subtext);
      if (subtext == null) {
        id = R.id.subtext;
        break missingId;
      }

      // Reached only when both lookups succeeded. The ScrollView cast fails with
      // ClassCastException if the layout root is another type.
      return new RecoveryMagicLinkSentFragmentBinding((ScrollView) rootView, closeButton, subtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
