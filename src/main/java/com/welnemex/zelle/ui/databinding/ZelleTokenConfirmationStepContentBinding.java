/*
 * Binds ten views of a layout inflated straight into a caller-supplied parent, including three
 * plain buttons, a MaterialButton, a RecyclerView and three texts. bind resolves each ID among the
 * root's descendants in a fixed order and exits to a single error path at the first miss, throwing
 * a NullPointerException with that view's resource name. The fields are public and final, so the
 * private constructor sets them once and callers read them directly.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.buttons.BottomPanel;
import com.google.android.material.button.MaterialButton;

public final class ZelleTokenConfirmationStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button activityButton;

  @NonNull
  public final Button addNewTokenButton;

  /**
   * Typed as MaterialButton while the other buttons are plain Button, so the view under this ID
   * must be a MaterialButton or the inferred cast in the lookup fails.
   */
  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView pendingPayments;

  @NonNull
  public final Button requestsAvailableBottomButton;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tokenText;

  private ZelleTokenConfirmationStepContentBinding(@NonNull View rootView,
      @NonNull Button activityButton, @NonNull Button addNewTokenButton,
      @NonNull MaterialButton bottomButton, @NonNull BottomPanel bottomPanel,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView pendingPayments,
      @NonNull Button requestsAvailableBottomButton, @NonNull TextView subText,
      @NonNull TextView text, @NonNull TextView tokenText) {
    this.rootView = rootView;
    this.activityButton = activityButton;
    this.addNewTokenButton = addNewTokenButton;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.nestedScrollView = nestedScrollView;
    this.pendingPayments = pendingPayments;
    this.requestsAvailableBottomButton = requestsAvailableBottomButton;
    this.subText = subText;
    this.text = text;
    this.tokenText = tokenText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTokenConfirmationStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs first, so a null parent fails with the message "parent" before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views to parent. bind is
    // then given parent, so the binding root is the container, not an inflated child.
    inflater.inflate(R.layout.zelle_token_confirmation_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleTokenConfirmationStepContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so on failure the error path knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.activityButton;
      Button activityButton = ViewBindings.findChildViewById(rootView, id);
      if (activityButton == null) {
        break missingId;
      }

      id = R.id.addNewTokenButton;
      Button addNewTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewTokenButton == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      // As with every lookup, a view found under this ID but of another class throws
      // ClassCastException rather than reaching the missing-ID path.
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pendingPayments;
      RecyclerView pendingPayments = ViewBindings.findChildViewById(rootView, id);
      if (pendingPayments == null) {
        break missingId;
      }

      id = R.id.requestsAvailableBottomButton;
      Button requestsAvailableBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (requestsAvailableBottomButton == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tokenText;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      return new ZelleTokenConfirmationStepContentBinding(rootView, activityButton, addNewTokenButton, bottomButton, bottomPanel, nestedScrollView, pendingPayments, requestsAvailableBottomButton, subText, text, tokenText);
    }
    // Example: if all views up to pendingPayments exist but requestsAvailableBottomButton does
    // not, the message is the fixed prefix plus that ID's resource name, and later views such as
    // subText are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
