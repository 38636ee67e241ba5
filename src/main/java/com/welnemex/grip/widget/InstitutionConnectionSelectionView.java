/*
 * Shows connection options as a vertical list and turns the user's pick into one call on a single
 * Callbacks object. setData builds a fresh adapter and passes this view as its selection listener,
 * so taps come back through onConnectionTypeSelected. That method visits the chosen option to find
 * its concrete subtype and calls the matching callback. setCallbacks has to be called before any
 * selection arrives, because mCallbacks is used there without a null check.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnemex.android.common.ui.widget.DividerDecorator;
import com.welnemex.android.institution.model.InstitutionLink;
import com.welnemex.grip.R;
import com.welnemex.grip.adapter.institutionconnection.InstitutionConnectionType;
import com.welnemex.grip.adapter.institutionconnection.InstitutionConnectionsAdapter;

import java.util.List;

public class InstitutionConnectionSelectionView extends RecyclerView
        implements InstitutionConnectionsAdapter.ConnectionTypeListener {
    private Callbacks mCallbacks;

    public InstitutionConnectionSelectionView(final Context context) {
        super(context);
        initialize();
    }

    public InstitutionConnectionSelectionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public InstitutionConnectionSelectionView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }


    private void initialize() {
        // LinearLayoutManager defaults to vertical, so the options stack in one column.
        setLayoutManager(new LinearLayoutManager(getContext()));
        // Dividers go between rows and also below the last row, so the list ends with a line.
        addItemDecoration(new DividerDecorator.Builder(getContext())
                .withItemDivider(R.drawable.divider)
                .withDividerBelowLastItem(R.drawable.divider)
                .build());
    }

    /**
     * Each call replaces the whole adapter, built from connectionTypes with this view as its
     * ConnectionTypeListener.
     */
    public void setData(final List<InstitutionConnectionType> connectionTypes) {
        setAdapter(new InstitutionConnectionsAdapter(connectionTypes, this));
    }

    @Override
    public void onConnectionTypeSelected(final InstitutionConnectionType connectionType) {
        // accept calls back the visit method for the chosen option's subtype, so each subtype
        // reaches exactly one callback; the Void results are discarded.
        connectionType.accept(new InstitutionConnectionType.Visitor<Void>() {
            @Override
            public Void visitAddConnectionViaLink(final InstitutionConnectionType.AddConnectionViaLink connectionViaLink) {
                // Only the link option carries data, and its link is passed through.
                mCallbacks.onAddConnectionViaLinkSelected(connectionViaLink.getLink());
                return null;
            }

            @Override
            public Void visitAddAccount(final InstitutionConnectionType.AddAccount addAccount) {
                mCallbacks.onAddAccountSelected();
                return null;
            }

            @Override
            public Void visitAddExternalTransferAccount(final InstitutionConnectionType.AddExternalTransferAccount
                                                                addExternalTransferAccount) {
                mCallbacks.onAddExternalTransferAccountSelected();
                return null;
            }

            @Override
            public Void visitAddUser(final InstitutionConnectionType.AddUser addUser) {
                mCallbacks.onAddUserSelected();
                return null;
            }
        });
    }

    public void setCallbacks(final Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onAddConnectionViaLinkSelected(final InstitutionLink institutionLink);
        void onAddAccountSelected();
        void onAddExternalTransferAccountSelected();
        void onAddUserSelected();
    }
}
