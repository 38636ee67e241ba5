/*
 * Binds one ACH batch row whose root is a CardSectionView holding amount, code, company name,
 * label and name texts, plus a comma separator and a divider. inflate builds the tree and passes
 * it to bind, which resolves the children in a fixed order and fails at the first missing one. The
 * root is exposed twice, through getRoot and as cardSection, and both refer to the same object.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.grip.R;

public final class RowAchBatchBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final AccessibleTextView amount;

  /**
   * Same object as rootView, taken from the root by cast rather than looked up by id.
   */
  @NonNull
  public final CardSectionView cardSection;

  @NonNull
  public final AccessibleTextView code;

  @NonNull
  public final TextView commaDivider;

  @NonNull
  public final AccessibleTextView companyName;

  /**
   * Typed as plain View, so any view class may stand under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AccessibleTextView label;

  @NonNull
  public final AccessibleTextView name;

  private RowAchBatchBinding(@NonNull CardSectionView rootView, @NonNull AccessibleTextView amount,
      @NonNull CardSectionView cardSection, @NonNull AccessibleTextView code,
      @NonNull TextView commaDivider, @NonNull AccessibleTextView companyName,
      @NonNull View divider, @NonNull AccessibleTextView label, @NonNull AccessibleTextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardSection = cardSection;
    this.code = code;
    this.commaDivider = commaDivider;
    this.companyName = companyName;
    this.divider = divider;
    this.label = label;
    this.name = name;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAchBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAchBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout params. addView attaches later and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_ach_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAchBatchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      AccessibleTextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
      if (amount == null) {
        id = R.id.amount;
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so the section view is obtained by casting the root. A root that is not a
      // CardSectionView throws ClassCastException here, after amount was found but before code is
      // looked up.
      CardSectionView cardSection = (CardSectionView) rootView;

      AccessibleTextView code = ViewBindings.findChildViewById(rootView, R.id.code);
      if (code == null) {
        id = R.id.code;
        break missingId;
      }

      // Declared as TextView while its siblings are AccessibleTextView, so this id needs only a
      // TextView or a subclass of it.
      TextView commaDivider = ViewBindings.findChildViewById(rootView, R.id.comma_divider);
      if (commaDivider == null) {
        id = R.id.comma_divider;
        break missingId;
      }

      AccessibleTextView companyName = ViewBindings.findChildViewById(rootView, R.id.company_name);
      if (companyName == null) {
        id = R.id.company_name;
        break missingId;
      }

      // If several children are missing, the earliest in this order wins. For example, with both
      // divider and name absent, divider is the id reported.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      AccessibleTextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }

      AccessibleTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // rootView is cast again for the root field. It already passed the same cast above, so this
      // cast cannot fail.
      return new RowAchBatchBinding((CardSectionView) rootView, amount, cardSection, code,
          commaDivider, companyName, divider, label, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
