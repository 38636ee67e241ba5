/*
 * Binds the rewards error layout, a LinearLayout root holding a retry button, to typed fields.
 * inflate builds the view tree and passes it to bind, which finds the button by id and throws with
 * the missing id's resource name if it is absent. The errorContainer field is the root view
 * itself, not a separate child.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

/**
 * A view binding for R.layout.view_account_rewards_error to provide easy and safe
 * access to the views represented by the i.e. layout using first class java.
 */
public final class ViewAccountRewardsErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final Button retryButton;

  private ViewAccountRewardsErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.retryButton = retryButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_account_rewards_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the button exists.
      LinearLayout errorContainer = (LinearLayout) rootView;

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ViewAccountRewardsErrorBinding((LinearLayout) rootView, errorContainer,
          retryButton);
    }
    // Reached only through the break above, so id still holds R.id.retry_button, the one lookup
    // that can fail. getResourceName turns it into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
