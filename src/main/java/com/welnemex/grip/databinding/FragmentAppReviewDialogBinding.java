/*
 * Wraps the review-dialog layout, whose root is a LinearLayout, so callers reach its title and
 * three buttons through typed final fields instead of repeated id lookups. Both inflate overloads
 * inflate the layout detached and pass the new root to bind. bind resolves each child id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * private constructor sets every field once, so a binding always refers to a single inflated tree.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class FragmentAppReviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noThanks;

  @NonNull
  public final CallToActionButton rateNow;

  @NonNull
  public final Button remindMeLater;

  @NonNull
  public final TextView title;

  private FragmentAppReviewDialogBinding(@NonNull LinearLayout rootView, @NonNull Button noThanks,
      @NonNull CallToActionButton rateNow, @NonNull Button remindMeLater,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.noThanks = noThanks;
    this.rateNow = rateNow;
    this.remindMeLater = remindMeLater;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the layout root
    // is returned rather than the parent; attaching is done by hand below. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppReviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_thanks;
      Button noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.rate_now;
      CallToActionButton rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.remind_me_later;
      Button remindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLater == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentAppReviewDialogBinding((LinearLayout) rootView, noThanks, rateNow,
          remindMeLater, title);
    }
    // Reached only through a break, so id holds the first unresolved id. If no_thanks is found but
    // rate_now is not, the message names the rate_now resource and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
