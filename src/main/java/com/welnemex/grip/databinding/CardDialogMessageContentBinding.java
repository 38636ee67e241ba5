/*
 * Binds the card_dialog_message_content layout, which consists of a lone TextView. That view
 * serves both as the root returned by getRoot() and as the message field, so setting text on
 * either changes the same view.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class CardDialogMessageContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView message;

  private CardDialogMessageContentBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDialogMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDialogMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_dialog_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDialogMessageContentBinding bind(@NonNull View rootView) {
    // Needed because casting null would pass silently and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: message is the root. A root that is not a TextView throws
    // ClassCastException.
    TextView message = (TextView) rootView;

    return new CardDialogMessageContentBinding((TextView) rootView, message);
  }
}
