/*
 * Binds the deposit-history error layout, a CardSectionView holding a title and a Button, to typed
 * fields. inflate builds the view tree and always hands it to bind. bind looks up each child in a
 * fixed order and throws a NullPointerException naming the first missing id. Callers can also call
 * bind on a view they inflated elsewhere.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaDepositHistoryErrorBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView title;

  /**
   * Exposed as a Button so callers can set its click listener; bind throws if try_again_button is
   * not in the layout.
   */
  @NonNull
  public final Button tryAgainButton;

  private ViewEnsentaDepositHistoryErrorBinding(@NonNull CardSectionView rootView,
      @NonNull TextView title, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.title = title;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositHistoryErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. attachToParent is honored by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ensenta_deposit_history_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryErrorBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // title is checked before the button, so if both are missing the exception reports title
      // only.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new ViewEnsentaDepositHistoryErrorBinding((CardSectionView) rootView, title,
          tryAgainButton);
    }
    // Reached only by a break, after id was set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
