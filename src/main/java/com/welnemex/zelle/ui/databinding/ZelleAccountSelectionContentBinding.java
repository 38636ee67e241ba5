/*
 * Binds the account selection content layout, which inflate adds straight into a caller-supplied
 * parent, exposing its list, loading view, scroll container and bottom panel with its button.
 * inflate adds the views to parent and then binds parent, so parent is the root. bind looks up
 * five ids below it in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Fields are final and set once in the private constructor.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.InlineLoadingView;
import com.welnemex.zelle.ui.common.view.buttons.BottomPanel;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;

import java.util.Objects;

public final class ZelleAccountSelectionContentBinding implements ViewBinding {
  /**
   * Typed as plain View because, through inflate, it is whatever container the caller passed, not
   * a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView accountSelectionContent;

  @NonNull
  public final MainActionButton bottomButton;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final InlineLoadingView inlineLoadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private ZelleAccountSelectionContentBinding(@NonNull View rootView,
      @NonNull RecyclerView accountSelectionContent, @NonNull MainActionButton bottomButton,
      @NonNull BottomPanel bottomPanel, @NonNull InlineLoadingView inlineLoadingView,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.accountSelectionContent = accountSelectionContent;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.inlineLoadingView = inlineLoadingView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleAccountSelectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the views are attached to it during inflation, and it becomes the root
    // passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.zelle_account_selection_content, parent);
    return ZelleAccountSelectionContentBinding.bind(parent);
  }

  @NonNull
  public static ZelleAccountSelectionContentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. For example, a missing
    // inlineLoadingView leaves id at R.id.inlineLoadingView, and nestedScrollView is never
    // searched.
    missingId: {
      id = R.id.accountSelectionContent;
      RecyclerView accountSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionContent == null) {
        break missingId;
      }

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

      return new ZelleAccountSelectionContentBinding(rootView, accountSelectionContent, bottomButton,
          bottomPanel, inlineLoadingView, nestedScrollView);
    }
    // Converts the failing id to its resource name so the error identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
