/*
 * Wraps the card-selection layout, a LinearLayout root holding one RecyclerView exposed as cards;
 * inflate builds the tree and hands it to bind, which resolves cards below the root and throws if
 * the layout lacks it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class FragmentInstitutionLinkCardSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cards;

  private FragmentInstitutionLinkCardSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cards) {
    this.rootView = rootView;
    this.cards = cards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstitutionLinkCardSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstitutionLinkCardSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_institution_link_card_selection, parent, false);
    // The root comes back detached; with attachToParent true it is added to parent here, so parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstitutionLinkCardSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root for this id and returns null when nothing
      // matches, which sends control to the exception below.
      id = R.id.cards;
      RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      return new FragmentInstitutionLinkCardSelectionBinding((LinearLayout) rootView, cards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
