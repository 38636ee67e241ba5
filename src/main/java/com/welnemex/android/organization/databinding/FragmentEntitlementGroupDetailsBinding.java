/*
 * Binds the fragment_entitlement_group_details layout: a close Button, a RecyclerView list and a
 * title TextView under a ConstraintLayout root. inflate creates the layout and delegates to bind.
 * bind finds close, list and title in that order and throws on the first absent one, naming its
 * id.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.organization.R;

public final class FragmentEntitlementGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private FragmentEntitlementGroupDetailsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button close, @NonNull final RecyclerView list, @NonNull final TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntitlementGroupDetailsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntitlementGroupDetailsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The view is never attached by the inflater. It is added to parent below only when
    // attachToParent is true, so that case needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_entitlement_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntitlementGroupDetailsBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // A null lookup breaks here with id still naming that view. For example, a layout without list
    // reports list even if title is also missing, since list is checked first.
    missingId: {
      id = R.id.close;
      // A view with this id but of a different class makes the cast throw ClassCastException
      // instead of taking the missing-id path.
      final Button close = (Button) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups have succeeded here. The root is cast to ConstraintLayout, so a
      // different root type throws.
      return new FragmentEntitlementGroupDetailsBinding((ConstraintLayout) rootView, close, list,
          title);
    }
    // Reached only after a break, so id is always one of the three looked-up ids.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
