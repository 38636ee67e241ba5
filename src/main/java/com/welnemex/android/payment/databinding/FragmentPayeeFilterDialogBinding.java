/*
 * Binds the payee filter dialog layout, whose root is a ScrollView, and exposes its buttons,
 * checkboxes, labels, dividers and sort-by field as typed public fields. Callers either inflate
 * the layout, which passes the new root to bind, or call bind on a root they already have. bind
 * looks up fourteen child views in a fixed order. It either builds the binding through the private
 * constructor or throws, so no instance ever has a null field.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.payment.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public field points at a view inside the tree that getRoot returns; the binding holds
 * references only and does not configure any view.
 */
public final class FragmentPayeeFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final CheckBox checkboxCompany;

  @NonNull
  public final CheckBox checkboxHidden;

  @NonNull
  public final CheckBox checkboxPerson;

  @NonNull
  public final TextView company;

  /**
   * divider1 and divider2 are typed as plain View, so callers get only the base View methods on
   * them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView hidden;

  @NonNull
  public final TextView person;

  /**
   * sortBy is the TextInputLayout and sortByText the AutoCompleteTextView. Each is found by its
   * own ID search below the root, so sortByText is found whether or not it sits inside sortBy.
   */
  @NonNull
  public final TextInputLayout sortBy;

  @NonNull
  public final AutoCompleteTextView sortByText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentPayeeFilterDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton apply, @NonNull MaterialButton cancel,
      @NonNull CheckBox checkboxCompany, @NonNull CheckBox checkboxHidden,
      @NonNull CheckBox checkboxPerson, @NonNull TextView company, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView hidden, @NonNull TextView person,
      @NonNull TextInputLayout sortBy, @NonNull AutoCompleteTextView sortByText,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.checkboxCompany = checkboxCompany;
    this.checkboxHidden = checkboxHidden;
    this.checkboxPerson = checkboxPerson;
    this.company = company;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.hidden = hidden;
    this.person = person;
    this.sortBy = sortBy;
    this.sortByText = sortByText;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayeeFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayeeFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent only lets the inflater build fitting
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_payee_filter_dialog, parent, false);
    // Attaching by hand keeps the root in parent when asked; a true attachToParent requires a
    // non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayeeFilterDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view. For example, if
      // checkbox_hidden is absent, apply, cancel and checkbox_company are found. id is left at
      // R.id.checkbox_hidden, the exception names that view, and the later views are never
      // checked.
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox_company;
      CheckBox checkboxCompany = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCompany == null) {
        break missingId;
      }

      id = R.id.checkbox_hidden;
      CheckBox checkboxHidden = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHidden == null) {
        break missingId;
      }

      id = R.id.checkbox_person;
      CheckBox checkboxPerson = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPerson == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.hidden;
      TextView hidden = ViewBindings.findChildViewById(rootView, id);
      if (hidden == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.sort_by;
      TextInputLayout sortBy = ViewBindings.findChildViewById(rootView, id);
      if (sortBy == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      AutoCompleteTextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All fourteen views were found; the cast throws ClassCastException if the root is not a
      // ScrollView.
      return new FragmentPayeeFilterDialogBinding((ScrollView) rootView, apply, cancel,
          checkboxCompany, checkboxHidden, checkboxPerson, company, divider1, divider2, hidden,
          person, sortBy, sortByText, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
