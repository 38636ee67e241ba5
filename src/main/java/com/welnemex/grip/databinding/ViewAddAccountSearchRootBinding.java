/*
 * Binds the add-account search layout by adding it straight into a caller-supplied parent, not
 * into a fresh root. inflate attaches the layout to parent and then hands parent to bind. bind
 * looks up seven child views by ID and stores them in public final fields. Because rootView is the
 * parent itself, getRoot returns the container the caller passed in. bind either returns a fully
 * filled binding or throws, so no field is null on a constructed instance.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.account.AddAccountErrorBannerView;
import com.welnemex.grip.widget.account.EditSearchView;

import java.util.Objects;

public final class ViewAddAccountSearchRootBinding implements ViewBinding {
  /**
   * The view that bind was called with; when created through inflate this is the parent group, not
   * a view made by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button externalTransfersSetup;

  @NonNull
  public final RecyclerView institutionList;

  @NonNull
  public final TextView institutionNotFoundMessage;

  @NonNull
  public final EditSearchView institutionSearchBox;

  @NonNull
  public final LinearLayout noInstitutionsFound;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final AddAccountErrorBannerView searchErrorBanner;

  /**
   * Private, so the only instances are the ones bind builds after every lookup has succeeded.
   */
  private ViewAddAccountSearchRootBinding(@NonNull View rootView,
      @NonNull Button externalTransfersSetup, @NonNull RecyclerView institutionList,
      @NonNull TextView institutionNotFoundMessage, @NonNull EditSearchView institutionSearchBox,
      @NonNull LinearLayout noInstitutionsFound, @NonNull LinearLayout searchContainer,
      @NonNull AddAccountErrorBannerView searchErrorBanner) {
    this.rootView = rootView;
    this.externalTransfersSetup = externalTransfersSetup;
    this.institutionList = institutionList;
    this.institutionNotFoundMessage = institutionNotFoundMessage;
    this.institutionSearchBox = institutionSearchBox;
    this.noInstitutionsFound = noInstitutionsFound;
    this.searchContainer = searchContainer;
    this.searchErrorBanner = searchErrorBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAccountSearchRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the layout's views are attached to it and bind then searches
    // it.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root and no attach flag attaches the inflated views to parent; the
    // returned view is not kept because bind works on parent.
    inflater.inflate(R.layout.view_add_account_search_root, parent);
    return ViewAddAccountSearchRootBinding.bind(parent);
  }

  @NonNull
  public static ViewAddAccountSearchRootBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the throw below turns into a name.
    int id;
    // Lookups run in a fixed order and the first null one breaks out. For example, if
    // institution_list is absent, id is R.id.institution_list, the later IDs are never checked,
    // and only that one is reported.
    missingId: {
      id = R.id.external_transfers_setup;
      Button externalTransfersSetup = ViewBindings.findChildViewById(rootView, id);
      if (externalTransfersSetup == null) {
        break missingId;
      }

      id = R.id.institution_list;
      RecyclerView institutionList = ViewBindings.findChildViewById(rootView, id);
      if (institutionList == null) {
        break missingId;
      }

      id = R.id.institution_not_found_message;
      TextView institutionNotFoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (institutionNotFoundMessage == null) {
        break missingId;
      }

      id = R.id.institution_search_box;
      EditSearchView institutionSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (institutionSearchBox == null) {
        break missingId;
      }

      id = R.id.no_institutions_found;
      LinearLayout noInstitutionsFound = ViewBindings.findChildViewById(rootView, id);
      if (noInstitutionsFound == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_error_banner;
      AddAccountErrorBannerView searchErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (searchErrorBanner == null) {
        break missingId;
      }

      return new ViewAddAccountSearchRootBinding(rootView, externalTransfersSetup, institutionList,
          institutionNotFoundMessage, institutionSearchBox, noInstitutionsFound, searchContainer,
          searchErrorBanner);
    }
    // getResourceName gives the package-qualified name of the missing ID, so the exception message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
