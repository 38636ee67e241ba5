/*
 * Binds the wire-list layout: inflate builds the tree from R.layout.fragment_wire_list, and bind
 * collects the TabLayout, two TabItems and two RecyclerViews, all of them required. The root
 * ConstraintLayout is exposed both through getRoot and as fragmentFrame, so those two refer to the
 * same view. A missing child makes bind throw, so no binding is ever built over a partial tree.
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
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWireListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabItem approveTab;

  @NonNull
  public final RecyclerView approveWireList;

  /**
   * The same object as rootView; bind casts the root into it instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout fragmentFrame;

  @NonNull
  public final TabItem readyTab;

  @NonNull
  public final RecyclerView readyWireList;

  @NonNull
  public final TabLayout tabs;

  private FragmentWireListBinding(@NonNull ConstraintLayout rootView, @NonNull TabItem approveTab,
      @NonNull RecyclerView approveWireList, @NonNull ConstraintLayout fragmentFrame,
      @NonNull TabItem readyTab, @NonNull RecyclerView readyWireList, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.approveTab = approveTab;
    this.approveWireList = approveWireList;
    this.fragmentFrame = fragmentFrame;
    this.readyTab = readyTab;
    this.readyWireList = readyWireList;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWireListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWireListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent. The next
    // lines attach it, and they need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wire_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWireListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in "id".
    int id;
    missingId: {
      id = R.id.approveTab;
      TabItem approveTab = ViewBindings.findChildViewById(rootView, id);
      if (approveTab == null) {
        break missingId;
      }

      id = R.id.approveWireList;
      RecyclerView approveWireList = ViewBindings.findChildViewById(rootView, id);
      if (approveWireList == null) {
        break missingId;
      }

      // No id is assigned because the root cannot be missing. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout fragmentFrame = (ConstraintLayout) rootView;

      id = R.id.readyTab;
      TabItem readyTab = ViewBindings.findChildViewById(rootView, id);
      if (readyTab == null) {
        break missingId;
      }

      id = R.id.readyWireList;
      RecyclerView readyWireList = ViewBindings.findChildViewById(rootView, id);
      if (readyWireList == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the root arrives twice, as rootView and as
      // fragmentFrame.
      return new FragmentWireListBinding((ConstraintLayout) rootView, approveTab, approveWireList,
          fragmentFrame, readyTab, readyWireList, tabs);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
