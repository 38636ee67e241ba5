/*
 * Binds a dialog layout whose root is a ConstraintLayout with nine looked-up child views, among
 * them a progress bar and amount and recipient texts. Inflating is done detached and then
 * optionally attached. bind does the lookups in a fixed order and throws a NullPointerException
 * that names the first view it cannot find. The root is exposed twice, through getRoot and the
 * public rootView field, and both refer to the same object.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;
import com.welnemex.zelle.ui.common.view.TintableProgressBar;

public final class ZelleSendingPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ActivityAvatarView avatar;

  @NonNull
  public final TextView enrolledAsText;

  @NonNull
  public final ConstraintLayout innerConstraintLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TintableProgressBar progressBar;

  @NonNull
  public final TextView progressTitlebar;

  /**
   * Not found by lookup: bind sets it to the binding's own root cast to ConstraintLayout, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sentAtText;

  @NonNull
  public final TextView sentToText;

  private ZelleSendingPaymentDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView amountText, @NonNull ActivityAvatarView avatar,
      @NonNull TextView enrolledAsText, @NonNull ConstraintLayout innerConstraintLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TintableProgressBar progressBar,
      @NonNull TextView progressTitlebar, @NonNull ConstraintLayout rootView,
      @NonNull TextView sentAtText, @NonNull TextView sentToText) {
    this.rootView_ = rootView_;
    this.amountText = amountText;
    this.avatar = avatar;
    this.enrolledAsText = enrolledAsText;
    this.innerConstraintLayout = innerConstraintLayout;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressTitlebar = progressTitlebar;
    this.rootView = rootView;
    this.sentAtText = sentAtText;
    this.sentToText = sentToText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ZelleSendingPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleSendingPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view comes back unattached, so attaching is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.zelle_sending_payment_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so the
      // no-parent overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleSendingPaymentDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; on a break this is the ID the error path reports.
    int id;
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ActivityAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.enrolledAsText;
      TextView enrolledAsText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledAsText == null) {
        break missingId;
      }

      id = R.id.innerConstraintLayout;
      ConstraintLayout innerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      TintableProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTitlebar;
      TextView progressTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (progressTitlebar == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since findChildViewById looks only among
      // descendants. A root of another type throws ClassCastException here, after the first seven
      // lookups have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sentAtText;
      TextView sentAtText = ViewBindings.findChildViewById(rootView, id);
      if (sentAtText == null) {
        break missingId;
      }

      id = R.id.sentToText;
      TextView sentToText = ViewBindings.findChildViewById(rootView, id);
      if (sentToText == null) {
        break missingId;
      }

      // The first and ninth arguments are the same view, filling both rootView_ and rootView.
      return new ZelleSendingPaymentDialogBinding((ConstraintLayout) rootView, amountText, avatar,
          enrolledAsText, innerConstraintLayout, nestedScrollView, progressBar, progressTitlebar,
          rootLayout, sentAtText, sentToText);
    }
    // Example: if sentAtText is absent, id was last set to R.id.sentAtText, so getResourceName
    // yields its package:id/sentAtText name, which follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
