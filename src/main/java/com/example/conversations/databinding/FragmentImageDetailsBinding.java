/*
 * Wraps the image-details layout, whose root is a FrameLayout, and keeps typed references to its
 * action button, image, progress bar and retry container. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds every required child by ID and throws on the first
 * one that is absent. The constructor is private, so bind is the only way to get an instance, and
 * each field is final and set once.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.conversations.R;

public final class FragmentImageDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView imageDetails;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout retryContent;

  private FragmentImageDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView actionButton,
      @NonNull ImageView imageDetails, @NonNull ProgressBar progress,
      @NonNull LinearLayout retryContent) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageDetails = imageDetails;
    this.progress = progress;
    this.retryContent = retryContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always gets the layout root rather than the
    // parent; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view: if image_details is
    // absent, the message names it and progress and retry_content are never searched.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image_details;
      ImageView imageDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageDetails == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry_content;
      LinearLayout retryContent = ViewBindings.findChildViewById(rootView, id);
      if (retryContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after all four
      // children were found.
      return new FragmentImageDetailsBinding((FrameLayout) rootView, actionButton, imageDetails,
          progress, retryContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
