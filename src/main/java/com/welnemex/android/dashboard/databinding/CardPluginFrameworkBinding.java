/*
 * Builds a typed handle on the card_plugin_framework layout, whose root must be a MaterialCardView
 * and which holds seven required children. Callers either inflate the layout through one of the
 * inflate methods or pass an existing root to bind. Both paths end in bind, which looks up every
 * child once and keeps each in a final field. A missing child makes bind throw before any binding
 * object exists, so callers never receive a partly filled instance.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class CardPluginFrameworkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as MaterialCardView because bind
   * casts the given root to that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView pluginFrameworkCardTitle;

  @NonNull
  public final AppCompatButton primaryAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final WebView webView;

  private CardPluginFrameworkBinding(@NonNull MaterialCardView rootView,
      @NonNull EmptyView emptyView, @NonNull ImageButton menuButton,
      @NonNull TextView pluginFrameworkCardTitle, @NonNull AppCompatButton primaryAction,
      @NonNull ProgressBar progressBar, @NonNull Button retryButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.menuButton = menuButton;
    this.pluginFrameworkCardTitle = pluginFrameworkCardTitle;
    this.primaryAction = primaryAction;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPluginFrameworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container, and the
    // caller has to add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPluginFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching happens explicitly below; attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_plugin_framework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPluginFrameworkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID in id before its lookup, so when a break leaves the labelled block,
    // id still names the view that failed.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.plugin_framework_card_title;
      TextView pluginFrameworkCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (pluginFrameworkCardTitle == null) {
        break missingId;
      }

      id = R.id.primary_action;
      AppCompatButton primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a
      // MaterialCardView, even when every child was found.
      return new CardPluginFrameworkBinding((MaterialCardView) rootView, emptyView, menuButton,
          pluginFrameworkCardTitle, primaryAction, progressBar, retryButton, webView);
    }
    // For example, if empty_view is found but menu_button is not, the loop breaks with id set to
    // R.id.menu_button, and the message ends in "id/menu_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
