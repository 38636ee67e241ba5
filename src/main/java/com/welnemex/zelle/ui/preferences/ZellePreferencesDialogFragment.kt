/*
 * Shows a bottom sheet whose two buttons each navigate from the preferences destination to a
 * management screen, one for payment profiles (tokens) and one for recipients. The layout is
 * inflated in onCreateView, and the views binding is read only in onViewCreated, after the view
 * exists.
 */
package com.welnemex.zelle.ui.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.databinding.FragmentZellePreferencesBinding

class ZellePreferencesDialogFragment : BaseBottomSheetDialogFragment() {

    private val views by viewBindings { FragmentZellePreferencesBinding.bind(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container, because the fragment framework adds the
        // returned view to it.
        return layoutInflater.inflate(R.layout.fragment_zelle_preferences, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tokens screen gets a new Args instance built with its default values.
        views.managePaymentsProfilesButton.setOnSingleClickListener {
            safeNavigate(findNavController(),
                ZelleDestinations.MainFlow.ZellePreferences.toManageTokens,
                ZelleDestinations.MainFlow.ManageTokens.Args()
            )
        }
        views.manageRecipientsButton.setOnSingleClickListener {
            // Unlike the tokens screen, Args is passed here as a reference with no constructor
            // call, so there are no arguments to fill in.
            safeNavigate(findNavController(),
                ZelleDestinations.MainFlow.ZellePreferences.toManageRecipients,
                ZelleDestinations.MainFlow.ManageRecipientFlow.Args
            )
        }
    }
}
