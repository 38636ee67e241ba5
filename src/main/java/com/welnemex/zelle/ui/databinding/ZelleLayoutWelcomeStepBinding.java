/*
 * Binds the welcome-step layout, exposing its background image, gradient foreground frame,
 * subtitle and title as typed fields on one object. Callers get an instance from inflate, which
 * inflates and then binds, or from bind on a view inflated elsewhere. bind resolves the four
 * children in a fixed order and either returns a complete binding or throws, so no field is left
 * unset.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

/**
 * Every public field references a view found under rootView by bind.
 */
public final class ZelleLayoutWelcomeStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout gradientForeground;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ZelleLayoutWelcomeStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout gradientForeground,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.gradientForeground = gradientForeground;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleLayoutWelcomeStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a root with no container layout params, left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleLayoutWelcomeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater returns the layout's top view; the optional attach
    // happens next, keeping getRoot equal to that view.
    View root = inflater.inflate(R.layout.zelle_layout_welcome_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleLayoutWelcomeStepBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        // With the background image absent, id still holds R.id.backgroundImage, so the message
        // names that view and the later lookups never run.
        break missingId;
      }

      id = R.id.gradientForeground;
      FrameLayout gradientForeground = ViewBindings.findChildViewById(rootView, id);
      if (gradientForeground == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZelleLayoutWelcomeStepBinding((ConstraintLayout) rootView, backgroundImage,
          gradientForeground, subtitle, title);
    }
    // The message ends in a name of the form package:id/title when, for example, only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
