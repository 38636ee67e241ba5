/*
 * Binds the payments enrollment layout, a ConstraintLayout root with an enroll control, a title, a
 * message and an icon. inflate produces the tree and hands it to bind. bind resolves the four
 * children in order and either builds the binding through the private constructor or throws,
 * naming the first one missing.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.payment.R;

public final class FragmentPaymentsEnrollmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * enroll is a BodyFooterButtonView from the common widget package, not a plain Button.
   */
  @NonNull
  public final BodyFooterButtonView enroll;

  @NonNull
  public final TextView enrollMessage;

  @NonNull
  public final TextView enrollTitle;

  /**
   * The icon is a ThemableImageView, so the lookup result is typed to that class.
   */
  @NonNull
  public final ThemableImageView icon;

  private FragmentPaymentsEnrollmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BodyFooterButtonView enroll, @NonNull TextView enrollMessage,
      @NonNull TextView enrollTitle, @NonNull ThemableImageView icon) {
    this.rootView = rootView;
    this.enroll = enroll;
    this.enrollMessage = enrollMessage;
    this.enrollTitle = enrollTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_payments_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsEnrollmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is enroll, enroll_message, enroll_title, icon. For example, if enroll_message is
      // missing, enroll is found, id holds R.id.enroll_message, and the title and icon are never
      // looked up.
      id = R.id.enroll;
      BodyFooterButtonView enroll = ViewBindings.findChildViewById(rootView, id);
      if (enroll == null) {
        break missingId;
      }

      id = R.id.enroll_message;
      TextView enrollMessage = ViewBindings.findChildViewById(rootView, id);
      if (enrollMessage == null) {
        break missingId;
      }

      id = R.id.enroll_title;
      TextView enrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPaymentsEnrollmentBinding((ConstraintLayout) rootView, enroll,
          enrollMessage, enrollTitle, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
