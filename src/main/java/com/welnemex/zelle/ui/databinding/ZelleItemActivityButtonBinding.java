/*
 * Binds the send-money button row: inflate builds R.layout.zelle_item_activity_button and bind
 * finds a LinearLayout that serves as the button and the TextView holding its label, under a
 * CardSectionView root. Both are stored in public final fields. A missing view makes bind throw
 * instead of returning a partly filled binding.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.zelle.ui.R;

public final class ZelleItemActivityButtonBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  /**
   * The tappable container; its label is the separate sendMoneyButtonText view below.
   */
  @NonNull
  public final LinearLayout sendMoneyButton;

  @NonNull
  public final TextView sendMoneyButtonText;

  private ZelleItemActivityButtonBinding(@NonNull CardSectionView rootView,
      @NonNull LinearLayout sendMoneyButton, @NonNull TextView sendMoneyButtonText) {
    this.rootView = rootView;
    this.sendMoneyButton = sendMoneyButton;
    this.sendMoneyButtonText = sendMoneyButtonText;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is done by addView; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.zelle_item_activity_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityButtonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // sendMoneyButton is checked first, so when both views are missing the message names it; a
    // view of the wrong class under either ID throws ClassCastException on assignment.
    missingId: {
      id = R.id.sendMoneyButton;
      LinearLayout sendMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyButton == null) {
        break missingId;
      }

      id = R.id.sendMoneyButtonText;
      TextView sendMoneyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyButtonText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardSectionView.
      return new ZelleItemActivityButtonBinding((CardSectionView) rootView, sendMoneyButton,
          sendMoneyButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
