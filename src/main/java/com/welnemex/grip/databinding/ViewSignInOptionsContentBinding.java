/*
 * Binds the sign-in options content layout by inflating it into a caller's parent and binding that
 * parent. bind finds a header, a RecyclerView of options and a submit footer by id, in that order.
 * It returns a binding only when all three are present.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewSignInOptionsContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SignInHeaderView headerView;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final BodyFooterButtonView submitOption;

  private ViewSignInOptionsContentBinding(@NonNull View rootView,
      @NonNull SignInHeaderView headerView, @NonNull RecyclerView optionsList,
      @NonNull BodyFooterButtonView submitOption) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.optionsList = optionsList;
    this.submitOption = submitOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInOptionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // inflate with a non-null root attaches the views and returns the root, so the parent is what
    // gets searched and stored.
    inflater.inflate(R.layout.view_sign_in_options_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignInOptionsContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header_view;
      // If rootView is not a ViewGroup, this first search finds nothing and header_view is
      // reported missing.
      SignInHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.options_list;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.submit_option;
      BodyFooterButtonView submitOption = ViewBindings.findChildViewById(rootView, id);
      if (submitOption == null) {
        break missingId;
      }

      // All three views are non-null here; getRoot will return rootView, which is the parent after
      // inflate.
      return new ViewSignInOptionsContentBinding(rootView, headerView, optionsList, submitOption);
    }
    // For example, a parent whose children include header_view but no options_list breaks at the
    // second check, and the message names options_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
