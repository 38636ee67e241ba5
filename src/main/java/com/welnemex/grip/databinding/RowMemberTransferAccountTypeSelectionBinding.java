/*
 * Binds the row_member_transfer_account_type_selection layout, a LinearLayout root, to its account
 * type text and check mark icon. inflate passes the inflated root to bind, which looks up the two
 * children in order and throws a NullPointerException naming the first missing id. Otherwise bind
 * builds the binding, also storing the root as memberTransferAccountType.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.grip.R;

public final class RowMemberTransferAccountTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final ThemableIconImageView checkMark;

  /**
   * Refers to the root view itself, so it duplicates getRoot.
   */
  @NonNull
  public final LinearLayout memberTransferAccountType;

  private RowMemberTransferAccountTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountType, @NonNull ThemableIconImageView checkMark,
      @NonNull LinearLayout memberTransferAccountType) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.checkMark = checkMark;
    this.memberTransferAccountType = memberTransferAccountType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMemberTransferAccountTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMemberTransferAccountTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.row_member_transfer_account_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMemberTransferAccountTypeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_type;
      // Looked up first, so if both children are missing the error names account_type.
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ThemableIconImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      // The root carries this field's id, so it is cast directly; a root of another type throws
      // ClassCastException before any binding exists.
      LinearLayout memberTransferAccountType = (LinearLayout) rootView;

      // Passing both rootView and memberTransferAccountType hands the same object to two
      // constructor parameters.
      return new RowMemberTransferAccountTypeSelectionBinding((LinearLayout) rootView, accountType,
          checkMark, memberTransferAccountType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
