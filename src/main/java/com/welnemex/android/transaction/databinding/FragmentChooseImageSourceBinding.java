/*
 * Wraps the fragment_choose_image_source layout: a LinearLayout root with three TextView children,
 * choose_from_gallery, take_a_photo and title. inflate builds the view tree and passes it to bind.
 * bind looks the three IDs up in that order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

public final class FragmentChooseImageSourceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView chooseFromGallery;

  public final TextView takeAPhoto;

  public final TextView title;

  private FragmentChooseImageSourceBinding(LinearLayout rootView, TextView chooseFromGallery,
      TextView takeAPhoto, TextView title) {
    this.rootView = rootView;
    this.chooseFromGallery = chooseFromGallery;
    this.takeAPhoto = takeAPhoto;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChooseImageSourceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChooseImageSourceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root and not parent, which is what
    // bind needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_choose_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChooseImageSourceBinding bind(View rootView) {
    int id;
    missingId: {
      // If only take_a_photo is absent, id is left at R.id.take_a_photo when the block breaks, so
      // the exception message names that entry.
      id = R.id.choose_from_gallery;
      TextView chooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromGallery == null) {
        break missingId;
      }

      id = R.id.take_a_photo;
      TextView takeAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (takeAPhoto == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentChooseImageSourceBinding((LinearLayout) rootView, chooseFromGallery,
          takeAPhoto, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
