/*
 * A fragment with no screen of its own that acts as a hand-off. On creation it registers the
 * manage-recipients dependency graph under the manage-recipient flow id. It then navigates
 * straight on to recipient selection, passing that same flow id and false as the arguments.
 */
package com.welnemex.zelle.ui.managerecipients.loading

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.managerecipients.manageRecipientsModule
import org.kodein.di.Kodein

class ManageRecipientsLoadingStep(val kodeinGraph: Kodein) : Fragment(), ZelleActivityCallbacksSyntax {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The scoped graph joins the injected Kodein graph with manageRecipientsModule, keyed by
        // the flow id also sent in the navigation arguments below.
        scopedDependencies(ZelleDestinations.MainFlow.ManageRecipientFlow.id) {
            kodeinGraph + manageRecipientsModule()
        }
        super.onCreate(savedInstanceState)
        // Navigation starts inside onCreate, so this step is left as soon as it is created.
        findNavController().safeNavigate(
            ZelleDestinations.MainFlow.ManageRecipientFlow.Loading.toSelectRecipient,
            ZelleDestinations.SelectRecipientFlow.Args(
                ZelleDestinations.MainFlow.ManageRecipientFlow.id,
                false)
        )
    }
}
