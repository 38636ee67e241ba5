/*
 * Binds the edit-phone layout, whose root is a NestedScrollView, to a RecyclerView and a footer
 * save button held in final fields. Either inflate overload inflates the layout and then calls
 * bind. bind can also wrap a tree inflated elsewhere, as long as both children are present below
 * the given root.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;

public final class FragmentEditPhoneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView phoneEditingList;

  @NonNull
  public final BodyFooterButtonView phoneEditingSave;

  private FragmentEditPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView phoneEditingList, @NonNull BodyFooterButtonView phoneEditingSave) {
    this.rootView = rootView;
    this.phoneEditingList = phoneEditingList;
    this.phoneEditingSave = phoneEditingSave;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the flag below decides about attachment. addView then
    // adds the root as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The two checks run in field order, so if both children are missing only phone_editing_list
    // is reported.
    missingId: {
      id = R.id.phone_editing_list;
      RecyclerView phoneEditingList = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditingList == null) {
        break missingId;
      }

      id = R.id.phone_editing_save;
      BodyFooterButtonView phoneEditingSave = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditingSave == null) {
        break missingId;
      }

      return new FragmentEditPhoneBinding((NestedScrollView) rootView, phoneEditingList,
          phoneEditingSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
