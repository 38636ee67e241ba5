/*
 * Declares navigation destination ids, generated action ids and Parcelable argument types for the
 * documents flow. Documents and EnrollmentProcess each pair an id with a startDestinationId:
 * Documents starts at Routing, whose actions lead to disclosure, enrollment, enrollment settings,
 * the list, support and a custom tab. EnrollmentProcess starts at Enrollment, which moves to
 * Success through toSuccess.
 */
package com.welnemex.android.document.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object DocumentDestinations {
    object Documents {
        val id = R.id.document_destinations_documents
        val startDestinationId = Routing.id

        /**
         * Both fields have defaults, so Args() opens the flow with no account and not for
         * enrollment.
         */
        @Parcelize
        data class Args(
            val accountId: String? = null,
            val startedForEnrollment: Boolean = false,
        ) : Parcelable

        object Disclosure {
            val id = R.id.document_destinations_documents_disclosure

            /**
             * Disclosure takes no arguments, so its Args is a single object.
             */
            @Parcelize
            object Args : Parcelable
        }

        object EnrollmentProcess {
            val id = R.id.document_destinations_documents_enrollment_process
            val startDestinationId = Enrollment.id

            @Parcelize
            data class Args(
                val accountId: String? = null,
                val startedForEnrollment: Boolean = false,
            ) : Parcelable

            object Enrollment {
                val id = R.id.document_destinations_documents_enrollment_process_enrollment
                val toSuccess = newActionId()
            }

            object Success {
                val id = R.id.document_destinations_documents_enrollment_process_success
            }
        }

        object DocumentList {
            val id = R.id.document_destinations_documents_list

            /**
             * Unlike the other Args classes, this one carries no startedForEnrollment flag.
             */
            @Parcelize
            data class Args(
                val accountId: String? = null,
            ) : Parcelable
        }

        object CustomTab {
            val id = R.id.document_destinations_custom_tab
        }

        object Routing {
            val id = R.id.document_destinations_documents_routing
            val toDisclosure = newActionId()
            val toEnrollment = newActionId()
            val toEnrollmentSettings = newActionId()
            val toDocumentList = newActionId()
            val toSupport = newActionId()
            val toCustomTab = newActionId()
        }
    }
}
