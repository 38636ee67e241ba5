/*
 * Binds five views of a terms screen content layout that inflates directly into a given parent,
 * making that parent the binding root. bind looks up the button, panel, loading view, scroll view
 * and terms text in that order and throws a NullPointerException naming the first missing ID. On
 * success, callers use the public fields, which do not change after construction.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.InlineLoadingView;
import com.welnemex.zelle.ui.common.view.buttons.BottomPanel;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;

public final class ZelleTermsAndConditionsScreenContentBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MainActionButton bottomButton;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final InlineLoadingView inlineLoadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView terms;

  private ZelleTermsAndConditionsScreenContentBinding(@NonNull View rootView,
      @NonNull MainActionButton bottomButton, @NonNull BottomPanel bottomPanel,
      @NonNull InlineLoadingView inlineLoadingView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.inlineLoadingView = inlineLoadingView;
    this.nestedScrollView = nestedScrollView;
    this.terms = terms;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTermsAndConditionsScreenContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit because the annotation does not stop a null at run time, so the error names the
    // parameter before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind receives parent and searches its descendants.
    inflater.inflate(R.layout.zelle_terms_and_conditions_screen_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleTermsAndConditionsScreenContentBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and jumps to the error path, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.bottomButton;
      MainActionButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.inlineLoadingView;
      InlineLoadingView inlineLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (inlineLoadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      return new ZelleTermsAndConditionsScreenContentBinding(rootView, bottomButton, bottomPanel, inlineLoadingView, nestedScrollView, terms);
    }
    // Example: with bottomButton and bottomPanel found but inlineLoadingView missing, id equals
    // R.id.inlineLoadingView, and the thrown message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
