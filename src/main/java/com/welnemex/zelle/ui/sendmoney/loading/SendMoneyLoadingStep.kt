/*
 * Entry fragment of the send-money flow that shows nothing itself. In onCreate it reads optional
 * navigation args, registers send-money dependencies scoped to the flow id, then navigates on at
 * once. A preset contact goes straight to amount entry; otherwise it opens recipient selection,
 * tagged with the send-money flow id.
 */
package com.welnemex.zelle.ui.sendmoney.loading

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.toDomain
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.sendmoney.sendMoneyModule
import org.kodein.di.Kodein

class SendMoneyLoadingStep(val kodeinGraph: Kodein) : Fragment(), ZelleActivityCallbacksSyntax {

    /**
     * Defaults to empty args, so a fragment created without arguments is treated as having no
     * contact and no account.
     */
    private var args = ZelleDestinations.MainFlow.SendMoneyFlow.Args()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null) {
            // If the bundle lacks the key or holds another type, the safe cast gives null and the
            // !! throws.
            args = (arguments?.getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? ZelleDestinations.MainFlow.SendMoneyFlow.Args)!!
        }

        // Builds a graph that extends kodeinGraph with sendMoneyModule, seeded with the optional
        // domain contact and wrapped account id; this runs before super.onCreate.
        scopedDependencies(
            ZelleDestinations.MainFlow.SendMoneyFlow.id
        ) {
            kodeinGraph + sendMoneyModule(
                args.contact?.toDomain(),
                args.accountId?.let(::AccountId)
            )
        }
        super.onCreate(savedInstanceState)

        // A known contact skips recipient selection.
        if (args.contact != null) {
            safeNavigate(
                findNavController(),
                ZelleDestinations.MainFlow.SendMoneyFlow.toEnterAmount,
                ZelleDestinations.MainFlow.SendMoneyFlow.EnterAmount.Args
            )
        } else {
            // Passing the send-money flow id as the argument tags the recipient flow with that id.
            safeNavigate(
                findNavController(),
                ZelleDestinations.MainFlow.SendMoneyFlow.Loading.toSelectRecipient,
                ZelleDestinations.SelectRecipientFlow.Args(
                    ZelleDestinations.MainFlow.SendMoneyFlow.id
                )
            )
        }
    }
}
