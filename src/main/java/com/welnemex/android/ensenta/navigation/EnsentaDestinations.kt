/*
 * Declares the navigation destinations for a deposit flow and a history flow as nested singleton
 * objects. Each destination holds a resource id, the action ids leaving it (each created by one
 * newActionId call when its enclosing object initializes) and, where the screen takes input, an
 * Args type. Nested flows expose startingDestinationId so a graph can point at its first screen.
 * Args that carry data are @Parcelize data classes. Args that carry no data are Parcelable objects
 * whose hand-written CREATOR writes and reads one int and always hands back the same singleton.
 */
package com.welnemex.android.ensenta.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.common.ui.StringProvider
import kotlinx.parcelize.Parcelize

/**
 * Root namespace with two flows and one shared SessionExpired; it holds no state beyond the ids
 * stored in its nested objects.
 */
object EnsentaDestinations {
    /**
     * Graph for making a deposit. Its id names the graph itself, and the nested objects name the
     * screens and subgraphs inside it.
     */
    object EnsentaDepositFlow {
        val id = R.id.ensenta_destinations_ensenta_deposit_flow
        /**
         * Reading this property forces SessionStart to initialize, so SessionStart's action ids
         * get created no later than the first access to EnsentaDepositFlow.
         */
        val startingDestinationId = SessionStart.id
        /**
         * Flow-level actions are declared here rather than on one screen. Each val calls
         * newActionId exactly once when EnsentaDepositFlow initializes and then keeps that id for
         * as long as the object lives.
         */
        val showSessionExpiredDialog = newActionId()
        val showCameraAccessDenied = newActionId()
        val restartFlowOnUnrecoverableError = newActionId()
        val exitFlowOnUnrecoverableError = newActionId()
        val confirmCancelDepositFlow = newActionId()
        val showOopsTryAgain = newActionId()
        val showUnrecoverableError = newActionId()
        val cancelDepositFlow = newActionId()

        /**
         * Marker-only argument for the whole flow. The round trip always yields this same
         * instance, so identity and equality checks on the unparceled value hold.
         */
        object Args : Parcelable {
            // @JvmField turns CREATOR into a plain static field on the class, which is where the
            // Android Parcelable machinery expects to find the creator.
            @JvmField
            val CREATOR: Parcelable.Creator<Args> =
                object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel): Args {
                        // Consumes the int written by writeToParcel and ignores its value. This
                        // read must stay paired with that write, or the parcel position drifts for
                        // anything stored after it.
                        parcel.readInt()
                        return Args
                    }

                    // Produces a null-filled array of the requested length; a size of 0 gives an
                    // empty array.
                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }

            // Returning 0 declares that the parcel holds no file descriptors.
            override fun describeContents() = 0
            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                // Writes 1 as a presence marker. Whatever value is written here, createFromParcel
                // still returns the singleton.
                parcel.writeInt(1)
            }
        }

        /**
         * First screen of the deposit flow, reached through startingDestinationId.
         */
        object SessionStart {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_session_start
            val accountsFetched = newActionId()
            val toInstitutionSupport = newActionId()
        }

        object CheckRejected {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_check_rejected
            val toConfirmCheck = newActionId()
            val toDeleteCheck = newActionId()
            val toEditRejectedCheck = newActionId()

            /**
             * Parcelize generates the parcel code from the constructor. The rejectionReasons list
             * is written and read in order, so the reasons keep their sequence after the round
             * trip.
             */
            @Parcelize
            data class Args(
                val checkId: Int,
                val isFixable: Boolean,
                val rejectionReasons: List<String>,
            ) : Parcelable
        }

        /**
         * Review screen. Its actions cover submitting, editing, adding a check, and two exit paths
         * for the no-checks and max-checks cases.
         */
        object DepositReview {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_deposit_review
            val submitDeposit = newActionId()
            val editCheck = newActionId()
            val addAnotherCheck = newActionId()
            val restartFlowOnNoChecks = newActionId()
            val onMaxChecksAlreadyReached = newActionId()

            /**
             * Same marker-only pattern as the flow-level Args, but this is a separate type. An
             * instance parceled as DepositReview.Args comes back only as DepositReview.Args.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }
        }

        object SubmittingDeposit {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_submitting_deposit
            val toSuccess = newActionId()
            val toFailure = newActionId()

            /**
             * Marker-only argument; createFromParcel returns the SubmittingDeposit singleton after
             * discarding the one int.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }
        }

        /**
         * Failure screen after a submission. It declares no actions of its own.
         */
        object SubmissionFailure {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_submission_failure

            /**
             * Parcelize has to be able to write StringProvider, so this class compiles only while
             * that type stays parcelable.
             */
            @Parcelize
            data class Args(
                val message: StringProvider,
            ) : Parcelable
        }

        /**
         * Has only an id, with no actions and no arguments.
         */
        object SessionExpired {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_session_expired
        }

        object DepositResult {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_deposit_result
            val finishDepositFlow = newActionId()

            /**
             * Every value except depositNote is required. A null depositNote survives the parcel
             * round trip as null, which stays distinct from an empty string.
             */
            @Parcelize
            data class Args(
                val confirmationNumberString: StringProvider,
                val currentAmount: String,
                val fundsAvailabilityText: String,
                val maskedAccountNumber: String,
                val numberOfChecksString: StringProvider,
                val submissionDate: String,
                val depositNote: String?,
            ) : Parcelable
        }

        object CancelDeposit {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_cancel_deposit

            /**
             * Marker-only argument. Like the others, it writes one int and returns the
             * CancelDeposit singleton on read.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }
        }

        object CameraAccessDenied {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_camera_access_denied

            /**
             * Marker-only argument; its read and write must stay in step, just as in the other
             * hand-written creators in this file.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }
        }

        object OopsTryAgain {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_oops_try_again

            /**
             * Carries a single request string to the screen.
             */
            @Parcelize
            data class Args(
                val request: String,
            ) : Parcelable
        }

        object UnrecoverableError {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_unrecoverable_error

            /**
             * Marker-only argument; unparceling always returns UnrecoverableError.Args itself.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }
        }

        /**
         * Subgraph for editing a check, entered at EditCheck.
         */
        object EditCheckFlow {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_edit_check_flow
            val startingDestinationId = EditCheck.id

            /**
             * rejectionReasons defaults to null, so a caller can navigate with only a checkId, for
             * example Args(checkId = 3). The Parcelize code keeps null distinct from an empty
             * list.
             */
            @Parcelize
            data class Args(
                val checkId: Int,
                val rejectionReasons: List<String>? = null,
            ) : Parcelable

            object EditCheck {
                val id = R.id.ensenta_destinations_ensenta_deposit_flow_edit_check_flow_edit_check
                val deleteCheck = newActionId()
                val processEditedCheck = newActionId()
                val reviewImage = newActionId()
            }

            /**
             * Processing step inside the edit subgraph. Its three actions lead to review,
             * rejection or cancellation.
             */
            object ProcessingCheck {
                val id = R.id.ensenta_destinations_ensenta_deposit_flow_edit_check_flow_processing_check
                val reviewEditedDeposit = newActionId()
                val checkEditRejected = newActionId()
                val cancelProcessing = newActionId()

                /**
                 * Repeats the check id so the screen gets it without reading the enclosing flow's
                 * Args.
                 */
                @Parcelize
                data class Args(
                    val checkId: Int,
                ) : Parcelable
            }

            object ImageReview {
                val id = R.id.ensenta_destinations_ensenta_deposit_flow_edit_check_flow_image_review

                /**
                 * Carries the check id together with the isCheckBack flag.
                 */
                @Parcelize
                data class Args(
                    val checkId: Int,
                    val isCheckBack: Boolean,
                ) : Parcelable
            }
        }

        /**
         * Subgraph for adding the first checks, entered at DepositStart.
         */
        object AddCheckFlow {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_add_check_flow
            val startingDestinationId = DepositStart.id

            /**
             * Marker-only argument for the subgraph, separate from the flow-level
             * EnsentaDepositFlow.Args.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }

            /**
             * Start screen of the add subgraph. Its actions lead to account selection, processing
             * and the note dialog.
             */
            object DepositStart {
                val id = R.id.ensenta_destinations_ensenta_deposit_flow_add_check_flow_deposit_start
                val selectAccount = newActionId()
                val processChecks = newActionId()
                val toDepositNoteDialog = newActionId()
            }

            object AccountSelectionBottomSheet {
                val id = R.id.ensenta_destinations_ensenta_deposit_flow_add_check_flow_account_selection_bottom_sheet

                /**
                 * Marker-only argument; the nested creator returns the
                 * AccountSelectionBottomSheet.Args singleton.
                 */
                object Args : Parcelable {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Args> =
                        object : Parcelable.Creator<Args> {
                            override fun createFromParcel(parcel: Parcel): Args {
                                parcel.readInt()
                                return Args
                            }

                            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                        }

                    override fun describeContents() = 0
                    override fun writeToParcel(
                        parcel: Parcel,
                        flags: Int,
                    ) {
                        parcel.writeInt(1)
                    }
                }
            }

            object DepositNote {
                val id = R.id.ensenta_destinations_ensenta_deposit_flow_add_check_flow_deposit_note

                /**
                 * Marker-only argument; the note screen takes no data through its arguments.
                 */
                object Args : Parcelable {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Args> =
                        object : Parcelable.Creator<Args> {
                            override fun createFromParcel(parcel: Parcel): Args {
                                parcel.readInt()
                                return Args
                            }

                            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                        }

                    override fun describeContents() = 0
                    override fun writeToParcel(
                        parcel: Parcel,
                        flags: Int,
                    ) {
                        parcel.writeInt(1)
                    }
                }
            }

            /**
             * Processing screen whose two actions split between review and rejection.
             */
            object CheckProcessing {
                val id = R.id.ensenta_destinations_ensenta_deposit_flow_add_check_flow_check_processing
                val reviewDeposit = newActionId()
                val checkRejected = newActionId()

                /**
                 * Marker-only argument, using the same one-int round trip as the rest.
                 */
                object Args : Parcelable {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Args> =
                        object : Parcelable.Creator<Args> {
                            override fun createFromParcel(parcel: Parcel): Args {
                                parcel.readInt()
                                return Args
                            }

                            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                        }

                    override fun describeContents() = 0
                    override fun writeToParcel(
                        parcel: Parcel,
                        flags: Int,
                    ) {
                        parcel.writeInt(1)
                    }
                }
            }
        }

        /**
         * Subgraph for adding further checks, entered at AddSubsequentCheck.
         */
        object AddSubsequentCheckFlow {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_add_subsequent_check_flow
            val startingDestinationId = AddSubsequentCheck.id

            /**
             * Marker-only argument for the subsequent-check subgraph.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }

            /**
             * Only action is processChecks, which leads toward ProcessSubsequentCheck.
             */
            object AddSubsequentCheck {
                val id = R.id.ensenta_destinations_ensenta_deposit_flow_add_subsequent_check_flow_add_subsequent_check
                val processChecks = newActionId()
            }

            /**
             * Has the same action names as CheckProcessing, but its ids come from separate
             * newActionId calls, so the two sets are different values.
             */
            object ProcessSubsequentCheck {
                val id = R.id.ensenta_destinations_ensenta_deposit_flow_add_subsequent_check_flow_process_subsequent_check
                val reviewDeposit = newActionId()
                val checkRejected = newActionId()

                /**
                 * Marker-only argument; the read consumes exactly the one int that the write
                 * produced.
                 */
                object Args : Parcelable {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Args> =
                        object : Parcelable.Creator<Args> {
                            override fun createFromParcel(parcel: Parcel): Args {
                                parcel.readInt()
                                return Args
                            }

                            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                        }

                    override fun describeContents() = 0
                    override fun writeToParcel(
                        parcel: Parcel,
                        flags: Int,
                    ) {
                        parcel.writeInt(1)
                    }
                }
            }
        }

        /**
         * Screen for the case where no more checks can be added. It has no actions.
         */
        object MaxChecksReached {
            val id = R.id.ensenta_destinations_ensenta_deposit_flow_max_checks_reached

            /**
             * Marker-only argument returning the MaxChecksReached.Args singleton.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }
        }
    }

    /**
     * Graph for browsing past deposits, entered at History. Its flow-level actions include a jump
     * into the deposit flow.
     */
    object EnsentaHistoryFlow {
        val id = R.id.ensenta_destinations_ensenta_history_flow
        val startingDestinationId = History.id
        val toDepositDetails = newActionId()
        val toDepositItemBottomSheet = newActionId()
        val toEnsentaDeposit = newActionId()
        val restartFlowOnUnrecoverableError = newActionId()
        val toSessionExpired = newActionId()

        /**
         * Marker-only argument for the history graph, a separate type from
         * EnsentaDepositFlow.Args.
         */
        object Args : Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> =
                object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel): Args {
                        parcel.readInt()
                        return Args
                    }

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }

            override fun describeContents() = 0
            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                parcel.writeInt(1)
            }
        }

        object CheckImageDetails {
            val id = R.id.ensenta_destinations_ensenta_history_flow_check_image_details

            /**
             * The default of false makes Args() a valid call with no parameters.
             */
            @Parcelize
            data class Args(
                val isCheckBack: Boolean = false,
            ) : Parcelable
        }

        /**
         * Bottom sheet for one deposit item. Its only action leads to CheckImageDetails.
         */
        object DepositItemBottomSheet {
            val id = R.id.ensenta_destinations_ensenta_history_flow_deposit_item_bottom_sheet
            val toCheckImageDetails = newActionId()

            /**
             * Marker-only argument for the bottom sheet.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }
        }

        /**
         * Shares its simple name with EnsentaDepositFlow.SessionExpired and the top-level
         * SessionExpired. Callers must qualify it, because each has its own id or none at all.
         */
        object SessionExpired {
            val id = R.id.ensenta_destinations_ensenta_history_flow_session_expired
        }

        object DepositDetails {
            val id = R.id.ensenta_destinations_ensenta_history_flow_deposit_details

            /**
             * Marker-only argument; the details screen receives no data through its arguments.
             */
            object Args : Parcelable {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            parcel.readInt()
                            return Args
                        }

                        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                    }

                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    parcel.writeInt(1)
                }
            }
        }

        /**
         * Start screen of the history graph, reached through startingDestinationId.
         */
        object History {
            val id = R.id.ensenta_destinations_ensenta_history_flow_history
        }
    }

    /**
     * Unlike the per-flow SessionExpired objects, this one has no id and only defines Args, which
     * holds a destination string.
     */
    object SessionExpired {
        @Parcelize
        data class Args(
            val destination: String,
        ) : Parcelable
    }
}
