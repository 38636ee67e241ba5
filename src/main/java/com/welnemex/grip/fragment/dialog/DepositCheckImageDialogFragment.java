/*
 * Shows one deposit check image inside an AlertDialog whose only button dismisses it. newInstance
 * stores the deposit id string, the image type's int value, the user id and the button label in
 * the arguments, and turns off cancelling, so that button is how the dialog is closed.
 * onCreateDialog rebuilds the DepositId from its string and passes the three values to a
 * DepositCheckImageView. That view gets the AuthenticatedGlideUrlFactory back through
 * getAuthenticatedGlideUrlFactory, from the field that inject fills.
 */
package com.welnemex.grip.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;
import com.welnemex.android.deposit.model.DepositId;
import com.welnemex.grip.R;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.widget.deposit.DepositCheckImageView;
import com.welnemex.grip.widget.deposit.DepositImageType;

import javax.inject.Inject;

public class DepositCheckImageDialogFragment extends DeprecatedBaseDialogFragment implements DepositCheckImageView.Callbacks {

    private static final String KEY_DEPOSIT_ID = "depositCheckImageDialogFragment.depositId";
    private static final String KEY_DEPOSIT_TYPE = "depositCheckImageDialogFragment.depositType";
    private static final String KEY_USER_ID = "depositCheckImageDialogFragment.userId";
    private static final String KEY_POSITIVE_RESOURCE_ID = "depositCheckImageDialogFragment.positiveResId";

    /**
     * Uses R.string.ok as the button label.
     */
    public static DepositCheckImageDialogFragment newInstance(DepositId depositId, DepositImageType imageType, String userId) {
        return newInstance(depositId, imageType, userId, R.string.ok);
    }

    public static DepositCheckImageDialogFragment newInstance(DepositId depositId, DepositImageType imageType, String userId, @StringRes int positiveLabel) {
        Bundle b = new Bundle();
        // Stores plain values instead of the objects: the id as its string and the image type as
        // its int. onCreateDialog wraps the string in a new DepositId and passes the int through
        // unchanged.
        b.putString(KEY_DEPOSIT_ID, depositId.getId());
        b.putInt(KEY_DEPOSIT_TYPE, imageType.getValue());
        b.putString(KEY_USER_ID, userId);
        b.putInt(KEY_POSITIVE_RESOURCE_ID, positiveLabel);
        DepositCheckImageDialogFragment fragment = new DepositCheckImageDialogFragment();
        fragment.setArguments(b);
        // With cancelling off, the back key and touches outside the dialog do not close it.
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Filled when inject calls component.inject(this). It is package-visible so
     * DepositCheckImageDialogFragment_MembersInjector can assign it directly.
     */
    @Inject AuthenticatedGlideUrlFactory factory;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final DepositCheckImageView checkImageView = new DepositCheckImageView(getActivity());
        // Registers this fragment as the view's callbacks, which gives the view the injected URL
        // factory through getAuthenticatedGlideUrlFactory.
        checkImageView.setCallbacks(this);
        final Bundle b = getArguments();

        checkImageView.setImage(b.getInt(KEY_DEPOSIT_TYPE), new DepositId(b.getString(KEY_DEPOSIT_ID)), b.getString(KEY_USER_ID));
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(checkImageView)
                .setPositiveButton(b.getInt(KEY_POSITIVE_RESOURCE_ID), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .create();

        // requestFeature must be called before the window's content is installed, so it comes
        // after create() but before the dialog is shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The positive button is fetched in onShow, once the dialog's views exist, and is passed
        // to the base-class helper.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Button posButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                configureDialogButtonsText(posButton);
            }
        });

        return dialog;
    }

    @Override
    public AuthenticatedGlideUrlFactory getAuthenticatedGlideUrlFactory() {
        return factory;
    }
}
