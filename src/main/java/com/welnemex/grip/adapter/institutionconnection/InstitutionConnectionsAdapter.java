/*
 * Lists ways to connect an institution in a RecyclerView, where each row is an IconTwoLineRowView
 * configured according to its connection type. Each view holder owns one visitor bound to its row.
 * Binding calls the item's accept with that visitor, which sets the row's title, description, icon
 * and icon colour. Binding then attaches a click listener, wrapped by onSingleClick, that passes
 * the item to the single ConnectionTypeListener shared by all holders.
 */
package com.welnemex.grip.adapter.institutionconnection;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welnemex.android.institution.model.InstitutionLink;
import com.welnemex.grip.R;
import com.welnemex.grip.adapter.BaseRecyclerViewAdapter;
import com.welnemex.grip.widget.IconTwoLineRowView;

import java.util.List;

import static com.welnemex.android.common.ui.AttributeExtensionsKt.getColorIntFromAttr;
import static com.welnemex.android.common.ui.AttributeExtensionsKt.getStringFromAttr;
import static com.welnemex.android.common.ui.OnSingleClickListener.onSingleClick;

public class InstitutionConnectionsAdapter extends BaseRecyclerViewAdapter<InstitutionConnectionType> {

    private ConnectionTypeListener mConnectionTypeListener;

    public interface ConnectionTypeListener {
        void onConnectionTypeSelected(InstitutionConnectionType connectionType);
    }

    public InstitutionConnectionsAdapter(List<InstitutionConnectionType> items, ConnectionTypeListener connectionTypeListener) {
        super(items);
        mConnectionTypeListener = connectionTypeListener;
    }

    @Override
    public BaseViewHolder<InstitutionConnectionType> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes the layout's root is an IconTwoLineRowView; any other root would throw
        // ClassCastException here.
        IconTwoLineRowView row = (IconTwoLineRowView) LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_institution_connection, parent, false);

        return new ConnectionViewHolder(row, mConnectionTypeListener);
    }

    private static class ConnectionViewHolder extends BaseViewHolder<InstitutionConnectionType> {

        private ConnectionTypeListener mConnectionTypeListener;
        private RowConfigurationVisitor mRowConfigurationVisitor;

        public ConnectionViewHolder(IconTwoLineRowView itemView, ConnectionTypeListener connectionTypeListener) {
            super(itemView);
            mConnectionTypeListener = connectionTypeListener;
            // Created once per holder and reused on every bind, since it only writes into this
            // holder's row.
            mRowConfigurationVisitor = new RowConfigurationVisitor(itemView);
        }

        @Override
        public void populate(final InstitutionConnectionType connectionType) {
            connectionType.accept(mRowConfigurationVisitor);
            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener(onSingleClick(view -> mConnectionTypeListener.onConnectionTypeSelected(connectionType)));
        }
    }

    /**
     * Does its work by setting fields on the row; every visit returns null because the result type
     * is Void.
     */
    private static class RowConfigurationVisitor implements InstitutionConnectionType.Visitor<Void> {

        private IconTwoLineRowView mRow;

        public RowConfigurationVisitor(IconTwoLineRowView row) {
            mRow = row;
        }

        @Override
        public Void visitAddAccount(InstitutionConnectionType.AddAccount type) {
            mRow.setTitle(R.string.connect_an_institution);
            mRow.setDescription(R.string.connect_an_institution_description);
            mRow.setIcon(R.drawable.graphic_institution);
            // Each fixed-type visit sets the tint explicitly, which overwrites a tint, or a
            // cleared tint, left by the row's previous item.
            mRow.setIconColor(getColorIntFromAttr(mRow.getContext(), R.attr.body_text_theme_color));

            return null;
        }

        @Override
        public Void visitAddUser(InstitutionConnectionType.AddUser type) {
            Resources r = mRow.getContext().getResources();
            mRow.setTitle(R.string.switch_profiles);

            // Fills the add_user_description template with the institution name read from the
            // current theme attribute.
            String description = String.format(r.getString(R.string.add_user_description),
                    getStringFromAttr(mRow.getContext(), R.attr.institution_name));
            mRow.setDescription(description);
            mRow.setIcon(R.drawable.graphic_people);
            mRow.setIconColor(getColorIntFromAttr(mRow.getContext(), R.attr.body_text_theme_color));
            return null;
        }

        @Override
        public Void visitAddExternalTransferAccount(InstitutionConnectionType.AddExternalTransferAccount type) {
            mRow.setTitle(R.string.make_external_transfers);
            mRow.setDescription(R.string.make_external_transfers_description);
            mRow.setIcon(R.drawable.graphic_transfer);
            mRow.setIconColor(getColorIntFromAttr(mRow.getContext(), R.attr.body_text_theme_color));

            return null;
        }

        @Override
        public Void visitAddConnectionViaLink(InstitutionConnectionType.AddConnectionViaLink type) {
            // Title and description come from the link's data rather than string resources, and
            // the icon comes from the type itself.
            InstitutionLink link = type.getLink();
            mRow.setTitle(link.getTitle());
            mRow.setDescription(link.getDescription());
            mRow.setIcon(type.getIcon());

            // A null colour attribute clears the tint so the icon shows its own colours; otherwise
            // the colour is resolved from the given theme attribute.
            if (type.getColorAttrRes() == null) {
                mRow.clearIconColor();
            } else {
                mRow.setIconColor(getColorIntFromAttr(mRow.getContext(), type.getColorAttrRes()));
            }

            return null;
        }
    }
}
