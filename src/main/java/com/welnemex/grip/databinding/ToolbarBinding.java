/*
 * Binds the toolbar layout. Its root is a DynamicIconColorToolbar that doubles as the toolbar
 * field, plus three required descendants: a search edit text, a spinner and the spinner's
 * container. bind resolves the children by id in a fixed order and throws for the first one not
 * found, so a binding exists only when all of them were found. The inflate overloads inflate the
 * layout and delegate to bind.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.DynamicIconColorToolbar;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.KeyboardListenerEditText;
import com.welnemex.grip.widget.ToolbarSpinner;

public final class ToolbarBinding implements ViewBinding {
  /**
   * Same object as toolbar; kept separately to back getRoot.
   */
  @NonNull
  private final DynamicIconColorToolbar rootView;

  @NonNull
  public final DynamicIconColorToolbar toolbar;

  @NonNull
  public final KeyboardListenerEditText toolbarSearchEditText;

  @NonNull
  public final ToolbarSpinner toolbarSpinner;

  @NonNull
  public final FrameLayout toolbarSpinnerContainer;

  private ToolbarBinding(@NonNull DynamicIconColorToolbar rootView,
      @NonNull DynamicIconColorToolbar toolbar,
      @NonNull KeyboardListenerEditText toolbarSearchEditText,
      @NonNull ToolbarSpinner toolbarSpinner,
      @NonNull FrameLayout toolbarSpinnerContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarSearchEditText = toolbarSearchEditText;
    this.toolbarSpinner = toolbarSpinner;
    this.toolbarSpinnerContainer = toolbarSpinnerContainer;
  }

  @Override
  @NonNull
  public DynamicIconColorToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching waits for the attachToParent check, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    DynamicIconColorToolbar toolbar = (DynamicIconColorToolbar) rootView;
    // The toolbar field above is the root cast, not a lookup, so it cannot be absent. A root of
    // another class throws ClassCastException there instead.
    int id;
    missingId: {
      // Ids are tried in the order search field, spinner, container. If both the spinner and the
      // container are absent, the error names the spinner, because id still holds the spinner's
      // value at the break.
      id = R.id.toolbar_search_edit_text;
      KeyboardListenerEditText toolbarSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar_spinner;
      ToolbarSpinner toolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar_spinner_container;
      FrameLayout toolbarSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinnerContainer == null) {
        break missingId;
      }

      return new ToolbarBinding((DynamicIconColorToolbar) rootView, toolbar, toolbarSearchEditText,
          toolbarSpinner, toolbarSpinnerContainer);
    }
    // getResourceName renders the failed id as a package:id/name string, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
