/*
 * Binds eula_dialog_fragment's LinearLayout root and its three children, an accept
 * CallToActionButton and two TextViews, into final fields. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent only on request, and pass it to bind. bind
 * looks the children up in a fixed order and stops at the first one that is absent, turning its id
 * into the error message.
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

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class EulaDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionButton acceptButton;

  @NonNull
  public final TextView eulaText;

  @NonNull
  public final TextView updatedText;

  private EulaDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton acceptButton, @NonNull TextView eulaText,
      @NonNull TextView updatedText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.eulaText = eulaText;
    this.updatedText = updatedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EulaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EulaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent still provides layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.eula_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EulaDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run accept_button, then eula_text, then updated_text. For example, if accept_button
    // is found but eula_text is not, id holds R.id.eula_text at the break, updated_text is never
    // searched, and the message names eula_text.
    missingId: {
      id = R.id.accept_button;
      CallToActionButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.eula_text;
      TextView eulaText = ViewBindings.findChildViewById(rootView, id);
      if (eulaText == null) {
        break missingId;
      }

      id = R.id.updated_text;
      TextView updatedText = ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all three
      // children were found.
      return new EulaDialogFragmentBinding((LinearLayout) rootView, acceptButton, eulaText,
          updatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
