/*
 * Binds the "unable to enroll" layout: a ConstraintLayout root holding three buttons (call us,
 * cancel, start a conversation) plus a description and a title. inflate builds the tree and hands
 * it to bind. bind resolves the five children by ID in order and either builds the binding or
 * throws, naming the first missing one.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.payment.R;

public final class FragmentPaymentsUnableToEnrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are plain android.widget.Button fields. Nothing here attaches click handling
   * to them.
   */
  @NonNull
  public final Button callUs;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button startAConversation;

  @NonNull
  public final TextView title;

  private FragmentPaymentsUnableToEnrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callUs, @NonNull Button cancel, @NonNull TextView description,
      @NonNull Button startAConversation, @NonNull TextView title) {
    this.rootView = rootView;
    this.callUs = callUs;
    this.cancel = cancel;
    this.description = description;
    this.startAConversation = startAConversation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsUnableToEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsUnableToEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; attaching with a true
    // attachToParent and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payments_unable_to_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsUnableToEnrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is call_us, cancel, description, start_a_conversation, title. For example, if
      // only title is absent, the first four are found, and id still holds R.id.title at the
      // break.
      id = R.id.call_us;
      Button callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      // This uses the same cancel ID name as the filter dialog, but the search covers only this
      // root's tree.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.start_a_conversation;
      Button startAConversation = ViewBindings.findChildViewById(rootView, id);
      if (startAConversation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentPaymentsUnableToEnrollBinding((ConstraintLayout) rootView, callUs, cancel,
          description, startAConversation, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message identifies the missing view rather than its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
