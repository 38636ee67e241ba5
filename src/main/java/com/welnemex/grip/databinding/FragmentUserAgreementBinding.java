/*
 * Binds the fragment_user_agreement layout, whose root is a CardView holding one
 * CallToActionButton and two text views. The flow is inflate, then bind, then the private
 * constructor. bind resolves the three children in a fixed order and throws on the first one
 * missing. Unlike bindings with a public root alias, this root is reachable only through getRoot.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class FragmentUserAgreementBinding implements ViewBinding {
  /**
   * The only handle to the root. No public field duplicates it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CallToActionButton acceptView;

  @NonNull
  public final TextView eulaView;

  @NonNull
  public final TextView headerLabel;

  private FragmentUserAgreementBinding(@NonNull CardView rootView,
      @NonNull CallToActionButton acceptView, @NonNull TextView eulaView,
      @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.acceptView = acceptView;
    this.eulaView = eulaView;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches the view itself. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAgreementBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookup order accept_view, eula_view, header_label decides which id the message names
    // when several are missing. If all three are absent, only accept_view is reported.
    missingId: {
      id = R.id.accept_view;
      CallToActionButton acceptView = ViewBindings.findChildViewById(rootView, id);
      if (acceptView == null) {
        break missingId;
      }

      id = R.id.eula_view;
      TextView eulaView = ViewBindings.findChildViewById(rootView, id);
      if (eulaView == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a CardView
      // throws ClassCastException at this point.
      return new FragmentUserAgreementBinding((CardView) rootView, acceptView, eulaView,
          headerLabel);
    }
    // id still holds the id of the lookup that just failed, which becomes the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
