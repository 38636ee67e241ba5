/*
 * Binds the security-options layout by inflating it into a caller-supplied parent, and the parent
 * itself becomes the binding's root, so getRoot returns that parent. bind can also be called on a
 * container that already holds these views. Five required views are found by id and kept in final
 * fields: a content container, an options ListView, a loading view, a prompt and a submit button.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.view.ProcessLoadingView;

import java.util.Objects;

public final class ViewSecurityOptionsRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout optionsContent;

  @NonNull
  public final ListView optionsList;

  @NonNull
  public final ProcessLoadingView optionsLoading;

  @NonNull
  public final TextView pleaseConfirmIdentity;

  @NonNull
  public final CallToActionButton submitOption;

  private ViewSecurityOptionsRootBinding(@NonNull View rootView,
      @NonNull LinearLayout optionsContent, @NonNull ListView optionsList,
      @NonNull ProcessLoadingView optionsLoading, @NonNull TextView pleaseConfirmIdentity,
      @NonNull CallToActionButton submitOption) {
    this.rootView = rootView;
    this.optionsContent = optionsContent;
    this.optionsList = optionsList;
    this.optionsLoading = optionsLoading;
    this.pleaseConfirmIdentity = pleaseConfirmIdentity;
    this.submitOption = submitOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout always needs a container to be added
   * to.
   */
  @NonNull
  public static ViewSecurityOptionsRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with a NullPointerException whose message is
    // parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to the non-null parent, so binding then
    // searches the parent.
    inflater.inflate(R.layout.view_security_options_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSecurityOptionsRootBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Only the first missing id, in this order, reaches the exception message.
      id = R.id.options_content;
      LinearLayout optionsContent = ViewBindings.findChildViewById(rootView, id);
      if (optionsContent == null) {
        break missingId;
      }

      id = R.id.options_list;
      ListView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.options_loading;
      ProcessLoadingView optionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (optionsLoading == null) {
        break missingId;
      }

      id = R.id.please_confirm_identity;
      TextView pleaseConfirmIdentity = ViewBindings.findChildViewById(rootView, id);
      if (pleaseConfirmIdentity == null) {
        break missingId;
      }

      id = R.id.submit_option;
      CallToActionButton submitOption = ViewBindings.findChildViewById(rootView, id);
      if (submitOption == null) {
        break missingId;
      }

      return new ViewSecurityOptionsRootBinding(rootView, optionsContent, optionsList, optionsLoading, pleaseConfirmIdentity, submitOption);
    }
    // Reached only by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
