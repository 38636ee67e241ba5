/*
 * Binds the deposit-history loading layout, a CardSectionView wrapping the app's own ProgressBar
 * widget, to typed fields. inflate creates the tree and passes it to bind. bind needs the
 * progress_bar child and otherwise throws a NullPointerException naming that id.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaDepositHistoryLoadingBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  /**
   * Typed as the common ui widget ProgressBar, not android.widget.ProgressBar, so the view under
   * progress_bar must be that class.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ViewEnsentaDepositHistoryLoadingBinding(@NonNull CardSectionView rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositHistoryLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below; passing true needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_ensenta_deposit_history_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardSectionView.
      return new ViewEnsentaDepositHistoryLoadingBinding((CardSectionView) rootView, progressBar);
    }
    // id can only hold progress_bar here, the single lookup this binding makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
