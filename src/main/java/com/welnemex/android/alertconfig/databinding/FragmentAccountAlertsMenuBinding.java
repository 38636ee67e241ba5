/*
 * Binds the fragment_account_alerts_menu layout: a frame root with a recycler list and an included
 * loading section, wrapped in its own ViewAlertsLoadingBinding. Both inflate overloads pass
 * through bind. bind checks the list first and the loading root second, then builds the nested
 * binding and the result.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;

public final class FragmentAccountAlertsMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountAlertsMenuList;

  /**
   * A nested binding, so the loading section's views are reached through it rather than directly.
   */
  @NonNull
  public final ViewAlertsLoadingBinding loadingLayout;

  private FragmentAccountAlertsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountAlertsMenuList,
      @NonNull ViewAlertsLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.accountAlertsMenuList = accountAlertsMenuList;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAlertsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAlertsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters; the root is attached below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_alerts_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAlertsMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // With only two lookups, a missing list is reported before the loading root is ever checked.
    missingId: {
      id = R.id.account_alerts_menu_list;
      RecyclerView accountAlertsMenuList = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertsMenuList == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Built from the view found under loading_layout. Failures inside this call are not caught
      // by the labeled block and do not reach the throw below.
      ViewAlertsLoadingBinding binding_loadingLayout = ViewAlertsLoadingBinding.bind(loadingLayout);

      return new FragmentAccountAlertsMenuBinding((FrameLayout) rootView, accountAlertsMenuList,
          binding_loadingLayout);
    }
    // The message carries the resource name of whichever of the two IDs was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
