/*
 * Binds the review header layout, a LinearLayout with an account-indicator TextView and a
 * deposit-note TextView, to typed fields. Both inflate overloads end in bind. bind looks up
 * accountIndicator and then deposit_note, and throws a NullPointerException naming the first
 * missing id.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ensenta.R;

public final class ViewEnsentaReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountIndicator;

  @NonNull
  public final TextView depositNote;

  private ViewEnsentaReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountIndicator, @NonNull TextView depositNote) {
    this.rootView = rootView;
    this.accountIndicator = accountIndicator;
    this.depositNote = depositNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the addView below does the attaching and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.view_ensenta_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaReviewHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The camel-case id accountIndicator must match the layout exactly. If it is missing, the
      // lookup stops before deposit_note.
      id = R.id.accountIndicator;
      TextView accountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accountIndicator == null) {
        break missingId;
      }

      id = R.id.deposit_note;
      TextView depositNote = ViewBindings.findChildViewById(rootView, id);
      if (depositNote == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ViewEnsentaReviewHeaderBinding((LinearLayout) rootView, accountIndicator,
          depositNote);
    }
    // Only reached by a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
