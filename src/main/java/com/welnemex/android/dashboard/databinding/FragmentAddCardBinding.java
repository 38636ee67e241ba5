/*
 * Binds the fragment_add_card layout, whose LinearLayout root holds one required RecyclerView with
 * the id add_card_list. The inflate overloads build the tree, and bind looks up that single view,
 * throwing if it is absent and otherwise wrapping it with the root.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;

public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addCardList;

  /**
   * Only bind calls this, after the list has been found.
   */
  private FragmentAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addCardList) {
    this.rootView = rootView;
    this.addCardList = addCardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. If attachToParent is true and
    // parent is null, addView fails.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // With only one lookup, a break here always reports add_card_list.
    missingId: {
      id = R.id.add_card_list;
      RecyclerView addCardList = ViewBindings.findChildViewById(rootView, id);
      if (addCardList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookup, so a root of another type fails here
      // with a ClassCastException.
      return new FragmentAddCardBinding((LinearLayout) rootView, addCardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
