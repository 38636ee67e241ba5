/*
 * Gives typed access to the fragment_alert_details_content layout. The inflate overloads build the
 * tree from that layout and pass its root to bind, which looks up five views by id under a
 * LinearLayout root: the action button, the icon and three text views. These are stored in final
 * fields of an immutable binding. A missing id makes bind throw a NullPointerException naming the
 * first id that was not found, so callers never receive a partial binding.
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

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class FragmentAlertDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionButton actionButton;

  @NonNull
  public final ThemableImageView alertIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private FragmentAlertDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton actionButton, @NonNull ThemableImageView alertIcon,
      @NonNull TextView date, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.alertIcon = alertIcon;
    this.date = date;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that root is the layout's own root; the parent, when given,
    // only supplies layout parameters, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_alert_details_content, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order action button, icon, date, message, title and stop at the first miss;
   * for example, if both date and title are missing, the exception names date because it is
   * checked third.
   */
  @NonNull
  public static FragmentAlertDetailsContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.action_button;
      // The lookup's result type comes from the variable, so a view of another class under this id
      // throws ClassCastException here rather than returning null.
      CallToActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ThemableImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five locals are non-null here; the root is cast to LinearLayout only now, so a root of
      // another type fails at this line.
      return new FragmentAlertDetailsContentBinding((LinearLayout) rootView, actionButton,
          alertIcon, date, message, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
