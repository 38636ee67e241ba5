/*
 * Binds view_dashboard_card_menu_header by inflating its views into a required parent and binding
 * that parent. bind looks up container, subtitle, title and titleIcon in that order. It returns a
 * binding holding all four, or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.dashboard.R;

import java.util.Objects;

public final class ViewDashboardCardMenuHeaderBinding implements ViewBinding {

  /**
   * Set to the view bind searched; after inflate this is the parent, which may hold other views
   * besides these four.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ThemableImageView titleIcon;

  private ViewDashboardCardMenuHeaderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ThemableImageView titleIcon) {
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCardMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this overload attaches the inflated views to parent, which is why
    // parent, not the returned view, is bound next.
    inflater.inflate(R.layout.view_dashboard_card_menu_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDashboardCardMenuHeaderBinding bind(@NonNull View rootView) {
    // id holds the ID of the view being looked up, reported if it is missing.
    int id;
    // A failed lookup leaves id at the ID being sought and jumps past the return to the throw. For
    // example, with title missing, titleIcon is never searched for.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.title_icon;
      ThemableImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new ViewDashboardCardMenuHeaderBinding(rootView, container, subtitle, title, titleIcon);
    }
    // The resource name of the missing ID is built here for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
