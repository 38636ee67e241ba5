/*
 * Binds the deposit-history empty-state layout, whose root is a CardSectionView, to typed fields,
 * here a single title TextView. Callers either inflate the layout through inflate, which always
 * ends in bind, or pass an already inflated view straight to bind. bind resolves every child by id
 * and throws a NullPointerException naming the first id it cannot find, so a returned binding
 * never holds a null field.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaDepositHistoryEmptyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * CardSectionView.
   */
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView title;

  private ViewEnsentaDepositHistoryEmptyBinding(@NonNull CardSectionView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositHistoryEmptyBinding inflate(
      @NonNull
      LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryEmptyBinding inflate(
      @NonNull
      LayoutInflater inflater, @Nullable
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is always done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ensenta_deposit_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryEmptyBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardSectionView; any other root type throws
      // ClassCastException here.
      return new ViewEnsentaDepositHistoryEmptyBinding((CardSectionView) rootView, title);
    }
    // id still holds the last id tried, so the message names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
