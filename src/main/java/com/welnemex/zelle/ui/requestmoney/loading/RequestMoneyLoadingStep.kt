/*
 * Entry step of the request-money flow: it reads the flow arguments, registers request-money
 * dependencies built from them, and then navigates straight on, so it shows no content of its own.
 * Arguments must be read before scopedDependencies runs, because the module lambda captures args,
 * and both happen before super.onCreate.
 */
package com.welnemex.zelle.ui.requestmoney.loading

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController

import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.toDomain
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.requestmoney.requestMoneyModule
import com.welnemex.android.zelle.navigation.ZelleDestinations

import org.kodein.di.Kodein

class RequestMoneyLoadingStep(
    val kodeinGraph: Kodein
) : Fragment(), ZelleActivityCallbacksSyntax {

    private var args = ZelleDestinations.MainFlow.RequestMoneyFlow.Args()

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // When an arguments bundle exists, a missing or differently typed parcelable makes the
            // !! throw; with no bundle at all the default Args stay in place.
            args = (it.getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? ZelleDestinations.MainFlow.RequestMoneyFlow.Args)!!
        }
        // The SavedStateHandle is ignored, and a null contact or account id reaches the module as
        // null.
        scopedDependencies { _: SavedStateHandle ->
            kodeinGraph +
                requestMoneyModule(
                    contact = args.contact?.toDomain(),
                    accountId = args.accountId?.let(::AccountId)
                )
        }
        super.onCreate(savedInstanceState)
        // With a preselected contact the recipient selection is skipped
        if (args.contact != null) {
            findNavController().safeNavigate(
                ZelleDestinations.MainFlow.RequestMoneyFlow.toEnterAmount,
                ZelleDestinations.MainFlow.RequestMoneyFlow.EnterAmount.Args
            )
        } else {
            // The request-money flow id is passed into the recipient flow's arguments.
            findNavController().safeNavigate(
                ZelleDestinations.MainFlow.RequestMoneyFlow.Loading.toSelectRecipient,
                ZelleDestinations.SelectRecipientFlow.Args(ZelleDestinations.MainFlow.RequestMoneyFlow.id)
            )
        }
    }
}
