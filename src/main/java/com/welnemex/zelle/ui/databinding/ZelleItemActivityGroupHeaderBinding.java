/*
 * Binds the zelle_item_activity_group_header layout, whose root is a CardSectionView containing a
 * title text view. inflate creates the tree and hands it to bind. bind finds the title, casts the
 * root, and returns the holder, or throws NullPointerException naming the title id when it is
 * absent.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.zelle.ui.R;

public final class ZelleItemActivityGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView title;

  private ZelleItemActivityGroupHeaderBinding(@NonNull CardSectionView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.zelle_item_activity_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityGroupHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A single required view goes through the same labeled block as the multi-view bindings. With
    // only the title id assigned, any failure reports that id.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is unchecked until runtime. A root of another class throws ClassCastException
      // here, after the title lookup has already succeeded.
      return new ZelleItemActivityGroupHeaderBinding((CardSectionView) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
