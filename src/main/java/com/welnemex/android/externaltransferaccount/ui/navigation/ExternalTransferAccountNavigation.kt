/*
 * Builds the navigation graph for external transfer accounts: a top-level list screen plus two
 * nested graphs, one for creating an account and one for viewing its details. The list enters each
 * nested graph by its graph id, so that graph opens at its own starting destination. The creation
 * flow's success screen then enters the details graph, which chains the two flows together. Some
 * routes lead to institution support and the transfer process, using ids from other modules; those
 * ids must also be registered in the same host graph, or navigating to them fails at runtime.
 */
package com.welnemex.android.externaltransferaccount.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.ExternalTransferAccountList
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountSuccessFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountDetailsFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountDetailsSuccessFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountListFragment
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.transfer.navigation.TransferDestinations

/**
 * Registers the external transfer account list together with the nested
 * account creation and account details graphs.
 */
fun NavGraphBuilder.externalTransferAccountNavigation(){
    // The list sits outside both nested graphs. Both of its actions target graph ids rather than
    // fragment ids.
    fragment<ExternalTransferAccountListFragment>(ExternalTransferAccountList.id){
        defaultAction(
            ExternalTransferAccountList.toExternalTransferAccountCreation,
            CreateExternalTransferAccountProcess.id
        )
        defaultAction(
            ExternalTransferAccountList.toExternalTransferAccountDetails,
            ExternalTransferAccountDetailsFlow.id
        )
    }

    // The starting destination id must be one of the three fragment ids registered inside this
    // block.
    navigation(CreateExternalTransferAccountProcess.id, CreateExternalTransferAccountProcess.startingDestinationId){
        fragment<CreateExternalTransferAccountFragment>(CreateExternalTransferAccountProcess.SetupForm.id){
            // This route passes no id pair, unlike the form's other three exits, which each pair
            // the form's own id with true.
            defaultAction(
                CreateExternalTransferAccountProcess.SetupForm.toHighRisk,
                CreateExternalTransferAccountProcess.HighRiskAuthorization.id
            )
            defaultAction(
                CreateExternalTransferAccountProcess.SetupForm.toSuccess,
                CreateExternalTransferAccountProcess.Success.id,
                CreateExternalTransferAccountProcess.SetupForm.id to true
            )
            defaultAction(
                CreateExternalTransferAccountProcess.SetupForm.toInstitutionSupport,
                InstitutionDestinations.Support.id,
                CreateExternalTransferAccountProcess.SetupForm.id to true
            )
            // This route leads back to the list, which is registered outside this nested graph.
            defaultAction(
                CreateExternalTransferAccountProcess.SetupForm.toExternalTransferAccountList,
                ExternalTransferAccountList.id,
                CreateExternalTransferAccountProcess.SetupForm.id to true
            )
        }
        fragment<CreateExternalTransferAccountSuccessFragment>(CreateExternalTransferAccountProcess.Success.id){
            // This route targets the details graph id, so it opens the details flow at its
            // starting destination, with the success screen's own id paired with true.
            defaultAction(
                CreateExternalTransferAccountProcess.Success.toExternalTransferAccountDetails,
                ExternalTransferAccountDetailsFlow.id,
                CreateExternalTransferAccountProcess.Success.id to true
            )
        }
        // The high-risk fragment is reached only from the setup form and declares no actions of
        // its own here.
        fragment<HighRiskAuthorizationFragment>(CreateExternalTransferAccountProcess.HighRiskAuthorization.id)
    }
    navigation(ExternalTransferAccountDetailsFlow.id, ExternalTransferAccountDetailsFlow.startingDestinationId){
        fragment<ExternalTransferAccountDetailsFragment>(ExternalTransferAccountDetailsFlow.Details.id){
            // Here the pair names the target's id, InstitutionDestinations.Support.id, not the
            // Details id. The transfer route below does the same with its container id.
            defaultAction(
                ExternalTransferAccountDetailsFlow.Details.toInstitutionSupport,
                InstitutionDestinations.Support.id,
                InstitutionDestinations.Support.id to true
            )
            defaultAction(
                ExternalTransferAccountDetailsFlow.Details.toTransferProcess,
                TransferDestinations.TransferProcessContainer.id,
                TransferDestinations.TransferProcessContainer.id to true
            )
            // This is the only Details route that pairs the Details id itself with true.
            defaultAction(
                ExternalTransferAccountDetailsFlow.Details.toExternalDetailsSuccess,
                ExternalTransferAccountDetailsFlow.Success.id,
                ExternalTransferAccountDetailsFlow.Details.id to true
            )
        }
        // The details success fragment declares no outgoing actions in this graph.
        fragment<ExternalTransferAccountDetailsSuccessFragment>(ExternalTransferAccountDetailsFlow.Success.id)
    }
}
