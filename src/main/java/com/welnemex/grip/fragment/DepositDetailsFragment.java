/*
 * Shows the details of one deposit, identified by an id that is kept in the arguments and in saved
 * state under a single key. The view is inflated and its details view is wired back to this
 * fragment before the id is read and passed to it. When the details view reports a selected check
 * image, a dialog for that image is shown. The details view also gets its Glide URL factory from
 * here.
 */
package com.welnemex.grip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;
import com.welnemex.android.deposit.model.DepositId;
import com.welnemex.grip.R;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.widget.deposit.DepositDetailsLoaderView;
import com.welnemex.grip.widget.deposit.DepositDetailsView;
import com.welnemex.grip.widget.deposit.DepositImageType;

import javax.inject.Inject;

public class DepositDetailsFragment extends BaseFragment implements
        DepositDetailsView.Callbacks {
    /**
     * newInstance writes the arguments and onSaveInstanceState writes saved state under this same
     * key, so getExtras can read from either source.
     */
    private static final String KEY_DEPOSIT_ID = "depositDetails.depositId";
    private static final String TAG_DEPOSIT_CHECK_DIALOG = "depositDetails.depositCheckDialog";

    @Inject
    AuthenticatedGlideUrlFactory factory;

    private DepositId mDepositId;
    private DepositDetailsLoaderView mDepositDetails;

    /**
     * depositId must not be null, because its id is read at once into the arguments.
     */
    public static DepositDetailsFragment newInstance(DepositId depositId) {
        DepositDetailsFragment fragment = new DepositDetailsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DEPOSIT_ID, depositId.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deposit_details, container, false);

        mDepositDetails = view.findViewById(R.id.deposit_details);
        mDepositDetails.setCallbacks(this);

        // Saved state takes priority over the arguments when present. This runs after
        // mDepositDetails is found and given callbacks, because getExtras writes the id into that
        // view.
        getExtras(savedInstanceState == null ? getArguments() : savedInstanceState);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Falls back to the arguments when getExtras has not run yet, and saves the same key
        // getExtras reads back.
        outState.putString(KEY_DEPOSIT_ID, mDepositId != null ? mDepositId.getId()
                : getArguments() != null ? getArguments().getString(KEY_DEPOSIT_ID) : null);
    }

    private void getExtras(Bundle bundle) {
        if (bundle != null) {
            mDepositId = new DepositId(bundle.getString(KEY_DEPOSIT_ID));
            mDepositDetails.setDepositId(mDepositId);
        }
    }

    @Override
    public void onDepositImageSelected(DepositId depositId, DepositImageType depositImageType, String formattedAmount) {
        DepositCheckImageDialogFragment dialogFragment = DepositCheckImageDialogFragment.newInstance(depositId, depositImageType, formattedAmount);
        // The child fragment manager ties the dialog to this fragment, and the tag names the
        // dialog it shows.
        dialogFragment.show(getChildFragmentManager(), TAG_DEPOSIT_CHECK_DIALOG);
    }

    @Override
    public AuthenticatedGlideUrlFactory getAuthenticatedGlideUrlFactory() {
        // The factory is set when BaseFragment.onAttach runs dependency injection, so it is null
        // before the fragment is attached.
        return factory;
    }
}
