/*
 * Binds the deposit history layout, whose root is a SwipeRefreshLayout wrapping a RecyclerView.
 * The inflate overloads build the view tree and pass it to bind. bind requires the list child and
 * exposes the root twice, once through getRoot and once as swipeRefresh.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaDepositHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView depositHistoryList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentEnsentaDepositHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView depositHistoryList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.depositHistoryList = depositHistoryList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // When attachToParent is true, parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositHistoryBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.deposit_history_list;
    RecyclerView depositHistoryList = ViewBindings.findChildViewById(rootView, id);
    if (depositHistoryList == null) {
      // The list is the only child that is looked up. If it is absent, the view is reported by
      // resource name instead of leaving a null field.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup happens here, because the root itself is the refresh layout. swipeRefresh and
    // rootView are therefore the same object, and a root of any other type fails this cast.
    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

    return new FragmentEnsentaDepositHistoryBinding((SwipeRefreshLayout) rootView,
        depositHistoryList, swipeRefresh);
  }
}
