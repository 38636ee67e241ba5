/*
 * Gives typed, final references to the nine views of the fragment_transaction_noun_details layout,
 * under a ConstraintLayout root. Both inflate overloads feed the inflated root to bind, and bind
 * may also be used alone on a tree built elsewhere. bind searches below the root for each view by
 * id, in field order. It returns an instance only when every search succeeds, and otherwise throws
 * naming the first missing id. Most text fields are AppCompatTextView, so the views found under
 * those ids must be of that class.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.conversations.R;

public final class FragmentTransactionNounDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView account;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Held as a plain View, so any view class under the divider id satisfies this field; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Button openButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView typeTitle;

  /**
   * bind is the only caller, so all nine arguments are non-null views from the same tree.
   */
  private FragmentTransactionNounDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView account, @NonNull AppCompatTextView amount,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView description,
      @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull Button openButton,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView typeTitle) {
    this.rootView = rootView;
    this.account = account;
    this.amount = amount;
    this.date = date;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
    this.openButton = openButton;
    this.title = title;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionNounDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionNounDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root or returning the parent, so bind
    // always gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_transaction_noun_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionNounDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // With date and type_title both missing, bind finds account and amount, stops at date and
    // never searches further.
    missingId: {
      id = R.id.account;
      AppCompatTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Looked up as View, so only a null result can fail this step. The other steps can also fail
      // with ClassCastException when the id names a view of the wrong class.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.open_button;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_title;
      AppCompatTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all nine lookups, and throws ClassCastException
      // for any other root class.
      return new FragmentTransactionNounDetailsBinding((ConstraintLayout) rootView, account, amount,
          date, description, divider, icon, openButton, title, typeTitle);
    }
    // id still holds the step that broke out, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
