/*
 * Binds the session-start layout, whose root is a ConstraintLayout rather than the LinearLayout
 * the other deposit bindings use. The inflate overloads inflate
 * R.layout.fragment_ensenta_deposit_session_start and pass the root to bind. bind locates five
 * children by ID, throws a NullPointerException naming the first missing one, and otherwise stores
 * them in final fields. getRoot returns the ConstraintLayout root.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaDepositSessionStartBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind. A layout whose root is some other class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group that changes visibility of the views it references together. It does
   * not hold them as children, and those views keep their own fields here.
   */
  @NonNull
  public final Group noAccountsGroup;

  @NonNull
  public final ThemableImageView noAccountsIcon;

  @NonNull
  public final TextView noAccountsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button supportButton;

  private FragmentEnsentaDepositSessionStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group noAccountsGroup, @NonNull ThemableImageView noAccountsIcon,
      @NonNull TextView noAccountsText, @NonNull ProgressBar progressBar,
      @NonNull Button supportButton) {
    this.rootView = rootView;
    this.noAccountsGroup = noAccountsGroup;
    this.noAccountsIcon = noAccountsIcon;
    this.noAccountsText = noAccountsText;
    this.progressBar = progressBar;
    this.supportButton = supportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaDepositSessionStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositSessionStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root for bind. Attaching
    // happens below instead.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_session_start, parent, false);
    // Dereferences parent, so attachToParent true with a null parent is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositSessionStartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups go in field order. The first failed one breaks out with id holding its ID; for
    // example, a missing progress_bar leaves id equal to R.id.progress_bar.
    missingId: {
      id = R.id.no_accounts_group;
      Group noAccountsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noAccountsGroup == null) {
        break missingId;
      }

      id = R.id.no_accounts_icon;
      ThemableImageView noAccountsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noAccountsIcon == null) {
        break missingId;
      }

      id = R.id.no_accounts_text;
      TextView noAccountsText = ViewBindings.findChildViewById(rootView, id);
      if (noAccountsText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.support_button;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      return new FragmentEnsentaDepositSessionStartBinding((ConstraintLayout) rootView,
          noAccountsGroup, noAccountsIcon, noAccountsText, progressBar, supportButton);
    }
    // Reached only through a break. The ID is resolved to its package:id/entry name for the
    // message, and the method throws rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
