/*
 * Gives typed access to the RegD notice bottom-sheet layout: its body text, a material checkbox, a
 * continue button and a title. inflate creates the view tree and passes it to bind, which can also
 * be called on a tree inflated elsewhere. bind finds all four children before constructing
 * anything, so a returned binding always has every view, while a layout lacking one fails with a
 * NullPointerException naming it.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * getRoot returns the sheet's ConstraintLayout; the four public fields are views found beneath it.
 */
public final class ZelleRegDNoticeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView regDNoticeBody;

  @NonNull
  public final MaterialCheckBox regDNoticeCheck;

  @NonNull
  public final MainActionButton regDNoticeContinue;

  @NonNull
  public final TextView regDNoticeTitle;

  private ZelleRegDNoticeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView regDNoticeBody, @NonNull MaterialCheckBox regDNoticeCheck,
      @NonNull MainActionButton regDNoticeContinue, @NonNull TextView regDNoticeTitle) {
    this.rootView = rootView;
    this.regDNoticeBody = regDNoticeBody;
    this.regDNoticeCheck = regDNoticeCheck;
    this.regDNoticeContinue = regDNoticeContinue;
    this.regDNoticeTitle = regDNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleRegDNoticeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleRegDNoticeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the sheet root; a true attachToParent
    // then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zelle_reg_d_notice_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleRegDNoticeBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.regDNoticeBody;
      TextView regDNoticeBody = ViewBindings.findChildViewById(rootView, id);
      if (regDNoticeBody == null) {
        break missingId;
      }

      id = R.id.regDNoticeCheck;
      // The lookup is typed by the assignment, so a view with this ID that is not a
      // MaterialCheckBox fails with ClassCastException rather than taking the missing-view path.
      MaterialCheckBox regDNoticeCheck = ViewBindings.findChildViewById(rootView, id);
      if (regDNoticeCheck == null) {
        break missingId;
      }

      id = R.id.regDNoticeContinue;
      MainActionButton regDNoticeContinue = ViewBindings.findChildViewById(rootView, id);
      if (regDNoticeContinue == null) {
        break missingId;
      }

      id = R.id.regDNoticeTitle;
      TextView regDNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (regDNoticeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new ZelleRegDNoticeBottomSheetBinding((ConstraintLayout) rootView, regDNoticeBody,
          regDNoticeCheck, regDNoticeContinue, regDNoticeTitle);
    }
    // id holds the first ID whose lookup failed, e.g. R.id.regDNoticeContinue when body and check
    // were found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
