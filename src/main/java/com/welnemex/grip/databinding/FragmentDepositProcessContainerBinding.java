/*
 * Binds the fragment_deposit_process_container layout, whose root is a FrameLayout, to five typed
 * child views. inflate creates the tree and always passes it to bind. bind finds each child by id
 * in a fixed order and either returns a complete binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositRecyclerView;

/**
 * Holds only non-null references, because bind calls the constructor only after all five lookups
 * succeed.
 */
public final class FragmentDepositProcessContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DepositRecyclerView depositList;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final FrameLayout noProcessContent;

  @NonNull
  public final FrameLayout processFrame;

  private FragmentDepositProcessContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull DepositRecyclerView depositList,
      @NonNull FrameLayout fragmentFrame, @NonNull FrameLayout noProcessContent,
      @NonNull FrameLayout processFrame) {
    this.rootView = rootView;
    this.content = content;
    this.depositList = depositList;
    this.fragmentFrame = fragmentFrame;
    this.noProcessContent = noProcessContent;
    this.processFrame = processFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositProcessContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositProcessContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens through addView after inflation and
    // before bind, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deposit_process_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositProcessContainerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent. For example, with
    // both fragment_frame and process_frame gone, only fragment_frame appears in the message,
    // because it is checked first.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deposit_list;
      DepositRecyclerView depositList = ViewBindings.findChildViewById(rootView, id);
      if (depositList == null) {
        break missingId;
      }

      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.no_process_content;
      FrameLayout noProcessContent = ViewBindings.findChildViewById(rootView, id);
      if (noProcessContent == null) {
        break missingId;
      }

      id = R.id.process_frame;
      FrameLayout processFrame = ViewBindings.findChildViewById(rootView, id);
      if (processFrame == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here, after all the children were found.
      return new FragmentDepositProcessContainerBinding((FrameLayout) rootView, content, depositList,
          fragmentFrame, noProcessContent, processFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
