/*
 * Gives a fragment typed access to the fragment_edit_address layout: inputs for two street lines,
 * city, state, zip and a note, plus a save footer. inflate inflates the layout and passes its root
 * to bind. bind looks up each view under a NestedScrollView root and throws naming the first
 * missing id; otherwise the private constructor stores them all.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEditAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * addressEditingSave uses the app's BodyFooterButtonView; bind only finds it and attaches no
   * click handling.
   */
  @NonNull
  public final BodyFooterButtonView addressEditingSave;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText note;

  /**
   * state is an AppCompatAutoCompleteTextView, unlike the TextInputEditText used for the other
   * inputs. Its layout tag must match this type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView state;

  @NonNull
  public final TextInputEditText streetAddressLineOne;

  @NonNull
  public final TextInputEditText streetAddressLineTwo;

  @NonNull
  public final TextInputEditText zip;

  private FragmentEditAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull BodyFooterButtonView addressEditingSave, @NonNull TextInputEditText city,
      @NonNull TextInputEditText note, @NonNull AppCompatAutoCompleteTextView state,
      @NonNull TextInputEditText streetAddressLineOne, @NonNull TextInputEditText streetAddressLineTwo,
      @NonNull TextInputEditText zip) {
    this.rootView = rootView;
    this.addressEditingSave = addressEditingSave;
    this.city = city;
    this.note = note;
    this.state = state;
    this.streetAddressLineOne = streetAddressLineOne;
    this.streetAddressLineTwo = streetAddressLineTwo;
    this.zip = zip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is this layout's root. When attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block with id set to the failed lookup. For example, if city and note
    // exist but state does not, the lookups stop at R.id.state, and later ids such as zip are
    // never checked.
    missingId: {
      id = R.id.address_editing_save;
      BodyFooterButtonView addressEditingSave = ViewBindings.findChildViewById(rootView, id);
      if (addressEditingSave == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatAutoCompleteTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.street_address_line_one;
      TextInputEditText streetAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressLineOne == null) {
        break missingId;
      }

      id = R.id.street_address_line_two;
      TextInputEditText streetAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressLineTwo == null) {
        break missingId;
      }

      id = R.id.zip;
      TextInputEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // The NestedScrollView cast comes only after every lookup succeeds, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new FragmentEditAddressBinding((NestedScrollView) rootView, addressEditingSave, city,
          note, state, streetAddressLineOne, streetAddressLineTwo, zip);
    }
    // getResourceName gives the full package:id/entry name of the id that failed, so the
    // NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
