/*
 * Binds a layout made of an action image and an action text. inflate loads the layout straight
 * into the given parent and then calls bind on that same parent, so the parent itself becomes the
 * binding's root. bind looks up both children by id and builds an instance only when both are
 * found. Otherwise it throws, naming the first id it could not find.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;

public final class ViewMainActionButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mainActionImage;

  @NonNull
  public final TextView mainActionText;

  private ViewMainActionButtonBinding(@NonNull View rootView, @NonNull ImageView mainActionImage,
      @NonNull TextView mainActionText) {
    this.rootView = rootView;
    this.mainActionImage = mainActionImage;
    this.mainActionText = mainActionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here before
    // inflation. The parent is needed both to receive the inflated views and to serve as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_main_action_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMainActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_action_image;
      ImageView mainActionImage = ViewBindings.findChildViewById(rootView, id);
      if (mainActionImage == null) {
        break missingId;
      }

      id = R.id.main_action_text;
      TextView mainActionText = ViewBindings.findChildViewById(rootView, id);
      if (mainActionText == null) {
        break missingId;
      }

      return new ViewMainActionButtonBinding((View) rootView, mainActionImage, mainActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
