/*
 * Shows a fixed dialog that takes no arguments, inflates fragment_check_info_graphic_dialog as its
 * content and requests a window without a title bar. newInstance takes no input, so every instance
 * looks the same.
 */
package com.welnemex.grip.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.welnemex.grip.R;

public class CheckInfoGraphicDialogFragment extends DeprecatedBaseDialogFragment {

    public static CheckInfoGraphicDialogFragment newInstance() {
        return new CheckInfoGraphicDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_info_graphic_dialog, container, false);
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

}
