/*
 * Binds the card management content layout, whose children are inflated straight into a container
 * the caller provides rather than under a root of their own. The only inflate overload requires
 * that container, adds the layout's views to it, and then binds against the container itself. bind
 * finds two RecyclerViews, a ViewFlipper and a ProcessLoadingView by id, and throws with the
 * resource name of the first that is absent. As a result, getRoot() returns the caller's
 * container.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.view.ProcessLoadingView;

public final class FragmentCardManagementContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView cardConfigurationList;

  @NonNull
  public final ProcessLoadingView cardDetailsLoading;

  @NonNull
  public final ViewFlipper cardDetailsViewFlipper;

  @NonNull
  public final RecyclerView cardList;

  private FragmentCardManagementContentBinding(@NonNull View rootView,
      @NonNull RecyclerView cardConfigurationList,
      @NonNull ProcessLoadingView cardDetailsLoading,
      @NonNull ViewFlipper cardDetailsViewFlipper, @NonNull RecyclerView cardList) {
    this.rootView = rootView;
    this.cardConfigurationList = cardConfigurationList;
    this.cardDetailsLoading = cardDetailsLoading;
    this.cardDetailsViewFlipper = cardDetailsViewFlipper;
    this.cardList = cardList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardManagementContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the layout's views have nowhere else to go; null fails
    // immediately with the parameter's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so nothing from the returned
    // view is kept; bind then searches parent.
    inflater.inflate(R.layout.fragment_card_management_content, parent);
    return bind(parent);
  }

  /**
   * Lookups run card_configuration_list, card_details_loading, card_details_view_flipper,
   * card_list; with the last two both missing, card_details_view_flipper is reported.
   */
  @NonNull
  public static FragmentCardManagementContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_configuration_list;
      RecyclerView cardConfigurationList = ViewBindings.findChildViewById(rootView, id);
      if (cardConfigurationList == null) {
        break missingId;
      }

      id = R.id.card_details_loading;
      ProcessLoadingView cardDetailsLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsLoading == null) {
        break missingId;
      }

      id = R.id.card_details_view_flipper;
      ViewFlipper cardDetailsViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsViewFlipper == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      // rootView is stored uncast because it is whatever container the caller supplied, not a
      // fixed layout root type.
      return new FragmentCardManagementContentBinding(rootView, cardConfigurationList,
          cardDetailsLoading, cardDetailsViewFlipper, cardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
