/*
 * Holds typed references to the user_agreement_list_item layout: a required agreementTitle
 * TextView and the root LinearLayout, which is exposed both through getRoot and as
 * userAgreementRow. inflate builds the row and passes it to bind, which finds the title by id and
 * throws if it is absent.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

public final class UserAgreementListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementTitle;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout userAgreementRow;

  private UserAgreementListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementTitle, @NonNull LinearLayout userAgreementRow) {
    this.rootView = rootView;
    this.agreementTitle = agreementTitle;
    this.userAgreementRow = userAgreementRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated row as the returned view. addView attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_agreement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_title;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      // No lookup is made because the row is the root itself, so only agreement_title can be
      // reported missing. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout userAgreementRow = (LinearLayout) rootView;

      return new UserAgreementListItemBinding((LinearLayout) rootView, agreementTitle,
          userAgreementRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
