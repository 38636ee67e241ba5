/*
 * Binds the navigation drawer layout: inflate builds
 * R.layout.main_activity_navigation_drawer_view, and bind requires four children beneath a
 * ConstraintLayout root: hidden_drawer_close, the drawer RecyclerView, the user footer view and
 * shadow. The root is exposed both through getRoot and as mainActivityNavigationDrawer. bind
 * checks the children in field order and throws on the first absent one, so a returned binding
 * holds no nulls.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.navigation.drawer.NavigationDrawerUserFooterView;

public final class MainActivityNavigationDrawerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * hiddenDrawerClose and shadow are plain View fields, so bind only requires that views with
   * these ids exist; their class is not checked.
   */
  @NonNull
  public final View hiddenDrawerClose;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainActivityNavigationDrawer;

  @NonNull
  public final RecyclerView navigationDrawerRecycler;

  /**
   * Typed as the app's own footer view class, so if navigation_drawer_user_footer belongs to
   * another class, bind fails with ClassCastException.
   */
  @NonNull
  public final NavigationDrawerUserFooterView navigationDrawerUserFooter;

  @NonNull
  public final View shadow;

  private MainActivityNavigationDrawerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hiddenDrawerClose, @NonNull ConstraintLayout mainActivityNavigationDrawer,
      @NonNull RecyclerView navigationDrawerRecycler,
      @NonNull NavigationDrawerUserFooterView navigationDrawerUserFooter, @NonNull View shadow) {
    this.rootView = rootView;
    this.hiddenDrawerClose = hiddenDrawerClose;
    this.mainActivityNavigationDrawer = mainActivityNavigationDrawer;
    this.navigationDrawerRecycler = navigationDrawerRecycler;
    this.navigationDrawerUserFooter = navigationDrawerUserFooter;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityNavigationDrawerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityNavigationDrawerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the drawer root, not the parent, reaches bind; the parent only
    // lends LayoutParams.
    View root = inflater.inflate(R.layout.main_activity_navigation_drawer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityNavigationDrawerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in "id".
    int id;
    missingId: {
      id = R.id.hidden_drawer_close;
      View hiddenDrawerClose = ViewBindings.findChildViewById(rootView, id);
      if (hiddenDrawerClose == null) {
        break missingId;
      }

      // No id is assigned because the root cannot be missing. If hidden_drawer_close was found, a
      // later break reports the id of a later lookup.
      ConstraintLayout mainActivityNavigationDrawer = (ConstraintLayout) rootView;

      id = R.id.navigation_drawer_recycler;
      RecyclerView navigationDrawerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerRecycler == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_user_footer;
      NavigationDrawerUserFooterView navigationDrawerUserFooter = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerUserFooter == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null; the root is passed both as rootView
      // and as mainActivityNavigationDrawer.
      return new MainActivityNavigationDrawerViewBinding((ConstraintLayout) rootView,
          hiddenDrawerClose, mainActivityNavigationDrawer, navigationDrawerRecycler,
          navigationDrawerUserFooter, shadow);
    }
    // Worked case: if the recycler and the footer are present but shadow is not, id equals
    // R.id.shadow here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
