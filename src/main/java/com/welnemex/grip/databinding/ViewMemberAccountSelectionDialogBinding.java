/*
 * Binds the member account selection dialog layout: a root LinearLayout that is exposed both
 * through getRoot and as dialogContent, plus a RecyclerView found by the account_selection id.
 * inflate builds the root without letting the inflater attach it, adds it to parent on request,
 * and passes it to bind.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewMemberAccountSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountSelection;

  @NonNull
  public final LinearLayout dialogContent;

  private ViewMemberAccountSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountSelection, @NonNull LinearLayout dialogContent) {
    this.rootView = rootView;
    this.accountSelection = accountSelection;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberAccountSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not generated against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberAccountSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; addView below does that only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_member_account_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberAccountSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id lookup. If it returns null, id is set and the block is left, which leads to
      // the missing-view exception.
      RecyclerView accountSelection = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.account_selection);
      if (accountSelection == null) {
        id = R.id.account_selection;
        break missingId;
      }

      // dialogContent is the root itself, not a child found by id, so it and getRoot refer to the
      // same LinearLayout and it can never be the missing view.
      LinearLayout dialogContent = (LinearLayout) rootView;

      return new ViewMemberAccountSelectionDialogBinding((LinearLayout) rootView, accountSelection,
          dialogContent);
    }
    // Reached only after the account_selection lookup fails; the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
