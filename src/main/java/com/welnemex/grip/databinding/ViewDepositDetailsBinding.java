/*
 * Binds the deposit details layout: a LinearLayout root holding the account name, several amount,
 * date and status text views, a status icon, and front and back thumbnail views. Both inflate
 * overloads inflate the layout and pass the new root to bind. bind looks up all ten children in a
 * fixed order and throws NullPointerException at the first one that is missing, so a returned
 * binding always has every field filled.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositDetailsThumbnailView;

public final class ViewDepositDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView amount;

  @NonNull
  public final DepositDetailsThumbnailView back;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final TextView depositDate;

  @NonNull
  public final TextView depositDetailsStatus;

  @NonNull
  public final ThemableImageView depositStatusIcon;

  @NonNull
  public final DepositDetailsThumbnailView front;

  @NonNull
  public final TextView submitted;

  @NonNull
  public final TextView toAccount;

  private ViewDepositDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
      @NonNull TextView amount, @NonNull DepositDetailsThumbnailView back,
      @NonNull TextView depositAmount, @NonNull TextView depositDate,
      @NonNull TextView depositDetailsStatus, @NonNull ThemableImageView depositStatusIcon,
      @NonNull DepositDetailsThumbnailView front, @NonNull TextView submitted,
      @NonNull TextView toAccount) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.amount = amount;
    this.back = back;
    this.depositAmount = depositAmount;
    this.depositDate = depositDate;
    this.depositDetailsStatus = depositDetailsStatus;
    this.depositStatusIcon = depositStatusIcon;
    this.front = front;
    this.submitted = submitted;
    this.toAccount = toAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it; attaching is done below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_deposit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // id is assigned before every lookup, so a break leaves it at the first missing view; for
    // example, if the first four views are found but deposit_date is not, id stays at deposit_date
    // and the last five lookups never run.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // back is searched before front, so if both thumbnails are missing the message names back.
      id = R.id.back;
      DepositDetailsThumbnailView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deposit_amount;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.deposit_date;
      TextView depositDate = ViewBindings.findChildViewById(rootView, id);
      if (depositDate == null) {
        break missingId;
      }

      id = R.id.deposit_details_status;
      TextView depositDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailsStatus == null) {
        break missingId;
      }

      id = R.id.deposit_status_icon;
      ThemableImageView depositStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusIcon == null) {
        break missingId;
      }

      // front is declared with the same DepositDetailsThumbnailView type as back; the two are told
      // apart only by their IDs.
      id = R.id.front;
      DepositDetailsThumbnailView front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.submitted;
      TextView submitted = ViewBindings.findChildViewById(rootView, id);
      if (submitted == null) {
        break missingId;
      }

      id = R.id.to_account;
      TextView toAccount = ViewBindings.findChildViewById(rootView, id);
      if (toAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all ten lookups have succeeded.
      return new ViewDepositDetailsBinding((LinearLayout) rootView, accountName, amount, back,
          depositAmount, depositDate, depositDetailsStatus, depositStatusIcon, front, submitted,
          toAccount);
    }
    // getResourceName converts the stored ID into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
