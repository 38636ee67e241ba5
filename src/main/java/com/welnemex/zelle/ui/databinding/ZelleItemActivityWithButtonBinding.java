/*
 * Binds the zelle_item_activity_with_button layout, a CardSectionView root holding one action text
 * view. inflate creates the views and hands the root to bind. bind looks up the action view,
 * throws a named NullPointerException if it is absent, and otherwise returns the holder.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.zelle.ui.R;

public final class ZelleItemActivityWithButtonBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView action;

  private ZelleItemActivityWithButtonBinding(@NonNull CardSectionView rootView,
      @NonNull TextView action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is manual. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zelle_item_activity_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityWithButtonBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block. The check throws directly, and the message
    // can only name the action id.
    int id = R.id.action;
    TextView action = ViewBindings.findChildViewById(rootView, id);
    if (action == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child lookup succeeds. A wrong root class therefore surfaces
    // as ClassCastException, not as a missing view.
    return new ZelleItemActivityWithButtonBinding((CardSectionView) rootView, action);
  }
}
