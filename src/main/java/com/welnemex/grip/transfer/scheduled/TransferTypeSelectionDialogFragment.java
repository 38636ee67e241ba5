/*
 * Shows a dialog that lists transfer types, marks the current one as selected, and passes the
 * user's choice to the parent fragment. newInstance stores the current type and a copy of the
 * available types as serializable arguments. On first creation, onCreateView reads them back and
 * feeds them to the selection view, which registers this fragment as its listener. When an option
 * is picked, onOptionItemSelected forwards it through the Callbacks interface and closes the
 * dialog, so the dialog must be shown as a child of a fragment that implements Callbacks.
 */
package com.welnemex.grip.transfer.scheduled;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.welnemex.android.transferaccount.model.TransferType;
import com.welnemex.grip.R;
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment;
import com.welnemex.grip.view.process.ProcessOptionSelectionView;

import java.util.ArrayList;
import java.util.List;

public class TransferTypeSelectionDialogFragment extends DeprecatedBaseDialogFragment
        implements ProcessOptionSelectionView.OnOptionSelectedListener<TransferType> {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them;
     * both sides must use the same constants.
     */
    private static final String KEY_CURRENT_TYPE = "currentType";
    private static final String KEY_AVAILABLE_TYPES = "availableTypes";

    /**
     * Inner content view found in onCreateView; setContentElevation reads it, so elevation can
     * only be applied after the view has been created.
     */
    private View mContent;

    public static TransferTypeSelectionDialogFragment newInstance(TransferType currentType,
                                                                  List<TransferType> availableTypes) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_CURRENT_TYPE, currentType);
        // Bundle.putSerializable needs a Serializable value, and the List interface is not one, so
        // the list is copied into an ArrayList; later changes to the caller's list do not reach
        // the arguments.
        arguments.putSerializable(KEY_AVAILABLE_TYPES, new ArrayList<>(availableTypes));

        TransferTypeSelectionDialogFragment fragment = new TransferTypeSelectionDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only has an effect before the dialog is built, which is why it is called in
        // onCreate; STYLE_NO_FRAME drops the default dialog frame so the inflated layout supplies
        // all of the visuals.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transfer_type_selection_dialog, container,
                false);
        Bundle arguments = getArguments();

        mContent = root.findViewById(R.id.dialog_content);

        ScheduledTransferTypeSelectionView typeSelectionView =
                (ScheduledTransferTypeSelectionView) root.findViewById(R.id.type_selection);
        typeSelectionView.setOnOptionSelectedListener(this);
        // Options and selection are pushed only when there is no saved state; on recreation this
        // block is skipped and nothing in this method applies them again.
        if (savedInstanceState == null) {
            @SuppressWarnings("unchecked")
            List<TransferType> availableTypes =
                    (List<TransferType>) arguments.getSerializable(KEY_AVAILABLE_TYPES);

            typeSelectionView.setOptions(availableTypes);
            typeSelectionView.setSelectedItem(
                    (TransferType) arguments.getSerializable(KEY_CURRENT_TYPE));
        }

        return root;
    }

    @Override
    protected void setContentElevation(int elevation) {
        // Elevation goes on the inner content view rather than the inflated root.
        ViewCompat.setElevation(mContent, elevation);
    }

    @Override
    public void onOptionItemSelected(TransferType selection) {
        ((Callbacks) getParentFragment()).onTypeSelected(selection);
        // The parent is notified first and the dialog is dismissed afterwards, so the parent
        // handles the new type while this fragment is still attached.
        dismiss();
    }

    public interface Callbacks {
        void onTypeSelected(TransferType type);
    }
}
