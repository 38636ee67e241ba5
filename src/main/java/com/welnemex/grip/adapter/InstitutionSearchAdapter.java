/*
 * Shows institution search results as rows, each with the institution's name and a round icon that
 * Glide loads from the API's icon endpoint. A tapped row's institution is reported to the listener
 * given at construction.
 */
package com.welnemex.grip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnemex.android.institution.model.Institution;
import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.network.ApiServiceVariables;
import com.welnemex.grip.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class InstitutionSearchAdapter extends BaseRecyclerViewAdapter<Institution> {

    private OnInstitutionSelectedListener mListener;

    public interface OnInstitutionSelectedListener {
        void onInstitutionSelectedListener(Institution institution);
    }

    public InstitutionSearchAdapter(List<Institution> initialData, OnInstitutionSelectedListener listener) {
        super(initialData);
        mListener = listener;
    }

    /**
     * welnemexUrl is joined without a separator, so it must end with a slash. For example, id 42
     * gives welnemexUrl followed by "institutions/42/icon".
     */
    private String getImageUrl(InstitutionId instId) {
        return String.format("%sinstitutions/%s/icon", ApiServiceVariables.welnemexUrl, instId.getId());
    }

    @Override
    public BaseViewHolder<Institution> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateLayout(parent, R.layout.row_view_institution_search));
    }

    private class ViewHolder extends BaseViewHolder<Institution> {

        private TextView mName;
        private ImageView mIcon;
        /**
         * Created once per holder from the icon view, so Glide ties its requests to the lifecycle
         * of that view's host.
         */
        private RequestManager mRequestManager;

        private ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.institution_name);
            mIcon = itemView.findViewById(R.id.institution_icon);
            mRequestManager = Glide.with(mIcon);
        }

        @Override
        public void populate(Institution item) {
            // Set on every bind, so a recycled row reports the item it currently shows rather than
            // an earlier one.
            itemView.setOnClickListener(view -> mListener.onInstitutionSelectedListener(item));

            mName.setText(item.getName());
            // Loading into mIcon replaces any earlier request for that view, so a recycled row
            // does not show a stale icon; when the load fails, the default institution icon is
            // shown.
            mRequestManager
                    .load(getImageUrl(item.getId()))
                    .fitCenter()
                    .circleCrop()
                    .error(R.drawable.icon_default_institution)
                    .into(mIcon);
        }
    }
}
