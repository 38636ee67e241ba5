/*
 * Binds the member type selection dialog layout, whose root LinearLayout also serves as
 * dialogContent and holds a RecyclerView found by the type_selection id. inflate builds the root
 * without letting the inflater attach it, adds it to parent on request, and passes it to bind.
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

public final class ViewMemberTypeSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final RecyclerView typeSelection;

  private ViewMemberTypeSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull RecyclerView typeSelection) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.typeSelection = typeSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberTypeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberTypeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; attaching happens below only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_member_type_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberTypeSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialogContent is the root itself, taken by cast before any lookup, so it can never be the
      // missing view; a root of another class throws ClassCastException here.
      LinearLayout dialogContent = (LinearLayout) rootView;

      // This is the only lookup. If it fails, id is set and the block is left, which produces the
      // missing-view exception below.
      RecyclerView typeSelection = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.type_selection);
      if (typeSelection == null) {
        id = R.id.type_selection;
        break missingId;
      }

      return new ViewMemberTypeSelectionDialogBinding((LinearLayout) rootView, dialogContent,
          typeSelection);
    }
    // The message ends with the full resource name of type_selection, the only id that can be
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
