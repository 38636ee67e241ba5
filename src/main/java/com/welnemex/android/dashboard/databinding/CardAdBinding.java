/*
 * Turns the card_ad layout into a typed holder for its root card and the WebView inside it. Both
 * inflate overloads build the view tree and pass its root to bind, which looks up the WebView and
 * either returns the binding or throws.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class CardAdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, since bind casts the one root view for both fields.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final WebView webView;

  private CardAdBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.card = card;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; parent only supplies layout parameters, and addView does the
   * attaching, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CardAdBinding((MaterialCardView) rootView, card, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
