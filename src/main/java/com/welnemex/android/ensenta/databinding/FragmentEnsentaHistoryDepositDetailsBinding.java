/*
 * Binds the deposit-details fragment layout, a FrameLayout root holding one RecyclerView, to typed
 * fields. Both inflate methods lead into bind, which can also be called on a view inflated
 * elsewhere. bind finds the list by ID and throws, naming the resource, if the list is absent.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaHistoryDepositDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView depositDetailsList;

  private FragmentEnsentaHistoryDepositDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView depositDetailsList) {
    this.rootView = rootView;
    this.depositDetailsList = depositDetailsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaHistoryDepositDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaHistoryDepositDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for it
    // without adding the view. Attaching happens on the next lines, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ensenta_history_deposit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaHistoryDepositDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deposit_details_list;
      RecyclerView depositDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailsList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEnsentaHistoryDepositDetailsBinding((FrameLayout) rootView,
          depositDetailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
