/*
 * Builds the documents navigation graph as a NavGraphBuilder extension, which a parent graph calls
 * to include it. Control enters at a routing screen, which leaves through named actions to the
 * disclosure, enrollment, document list, support or custom tab destinations. Enrollment is its own
 * nested graph that ends on a shared success screen.
 */
package com.welnemex.android.document.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation

import com.welnemex.android.common.navigation.customTab
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.common.ui.view.SuccessFragment
import com.welnemex.android.document.view.DocumentDisclosureFragment
import com.welnemex.android.document.view.DocumentEnrollmentFragment
import com.welnemex.android.document.view.DocumentListFragment
import com.welnemex.android.document.view.DocumentRoutingFragment
import com.welnemex.android.institution.navigation.InstitutionDestinations

fun NavGraphBuilder.documentNavigation() {
    // Documents.startDestinationId picks the first screen shown when anything navigates to the
    // Documents graph id rather than to a screen inside it.
    navigation(DocumentDestinations.Documents.id, DocumentDestinations.Documents.startDestinationId) {
        fragment<DocumentRoutingFragment>(DocumentDestinations.Documents.Routing.id) {
            // Each action's last argument pairs Routing's id with a flag. Disclosure and
            // enrollment pass false and the four actions below pass true, so that flag is the only
            // difference between toEnrollment and toEnrollmentSettings, which share a target.
            defaultAction(DocumentDestinations.Documents.Routing.toDisclosure, DocumentDestinations.Documents.Disclosure.id, DocumentDestinations.Documents.Routing.id to false)
            defaultAction(DocumentDestinations.Documents.Routing.toEnrollment, DocumentDestinations.Documents.EnrollmentProcess.id, DocumentDestinations.Documents.Routing.id to false)
            defaultAction(DocumentDestinations.Documents.Routing.toEnrollmentSettings, DocumentDestinations.Documents.EnrollmentProcess.id, DocumentDestinations.Documents.Routing.id to true)
            defaultAction(DocumentDestinations.Documents.Routing.toDocumentList, DocumentDestinations.Documents.DocumentList.id, DocumentDestinations.Documents.Routing.id to true)
            // toSupport targets a destination from the institution module that this builder never
            // declares, so an enclosing graph has to declare it or the action cannot resolve.
            defaultAction(DocumentDestinations.Documents.Routing.toSupport, InstitutionDestinations.Support.id, DocumentDestinations.Documents.Routing.id to true)
            defaultAction(DocumentDestinations.Documents.Routing.toCustomTab, DocumentDestinations.Documents.CustomTab.id, DocumentDestinations.Documents.Routing.id to true)
        }
        fragment<DocumentDisclosureFragment>(DocumentDestinations.Documents.Disclosure.id)
        // Because EnrollmentProcess is a nested graph, actions aimed at its id land on its
        // startDestinationId and do not name a screen inside it.
        navigation(DocumentDestinations.Documents.EnrollmentProcess.id, DocumentDestinations.Documents.EnrollmentProcess.startDestinationId) {
            fragment<DocumentEnrollmentFragment>(DocumentDestinations.Documents.EnrollmentProcess.Enrollment.id) {
                // Enrollment reaches the success screen only through this action, which passes
                // Enrollment's own id with the true flag.
                defaultAction(DocumentDestinations.Documents.EnrollmentProcess.Enrollment.toSuccess, DocumentDestinations.Documents.EnrollmentProcess.Success.id, DocumentDestinations.Documents.EnrollmentProcess.Enrollment.id to true)
            }
            fragment<SuccessFragment>(DocumentDestinations.Documents.EnrollmentProcess.Success.id)
        }
        fragment<DocumentListFragment>(DocumentDestinations.Documents.DocumentList.id)
        // The toCustomTab action resolves to this destination, which comes from the shared
        // customTab helper and not from a fragment class.
        customTab(DocumentDestinations.Documents.CustomTab.id)
    }
}
