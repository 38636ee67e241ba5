/*
 * Builds the passcode screen's view state by merging four live sources: the signed-in users, the
 * primary institution, the passcode attempt count and the local user's entry. Each time any source
 * emits, createViewState builds a new Result with the header text, whether the user header is
 * shown, the active user and the selectable users.
 */
package com.welnemex.android.auth.usecase

import com.welnemex.android.auth.R
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asQuantityStringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.persistence.PasscodeAttempt
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.ofSomeType

import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables

import java.util.UUID

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asFlowable

class ObservePasscodeViewStateUseCase(
    private val localUserId: UUID,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val userManager: UserManager,
    private val userAuthRepository: UserAuthRepository,
    schedulerProvider: SchedulerProvider
) : ObservingUseCase<Unit, ObservePasscodeViewStateUseCase.Result>(schedulerProvider) {

    /**
     * combineLatest emits nothing until every source has emitted at least once, so no state
     * appears until a non-null institution arrives and the local user's stream passes ofSomeType.
     * LATEST backpressure keeps only the newest value when downstream lags.
     */
    override fun buildFlowable(input: Unit): Flowable<Result> = Flowables.combineLatest(
        userManager.observeAllSignedInUsers().toFlowable(LATEST),
        observePrimaryInstitutionUseCase.observe().filterNotNull().asFlowable(),
        userAuthRepository.observePasscodeAttempts(),
        userManager.observeUser(localUserId).toFlowable(LATEST).ofSomeType(),
        ::createViewState
    )

    private fun createViewState(
        allSignedInUsers: Map<UUID, UserManager.UserEntry>,
        institution: PrimaryInstitution,
        passcodeAttempts: PasscodeAttempt,
        currentUser: UserManager.UserEntry
    ): Result {
        // After a failed attempt, show how many of the 5 attempts remain
        val headerText = when (passcodeAttempts.numberOfAttempts) {
            // For example, 2 failed attempts give 5 - 2 = 3, which is passed both as the plural
            // quantity and as the format argument.
            0 -> R.string.enter_passcode.asStringProvider()
            else -> R.plurals.enter_previously_failed_passcode.asQuantityStringProvider(
                5 - passcodeAttempts.numberOfAttempts,
                5 - passcodeAttempts.numberOfAttempts
            )
        }
        // The user list keeps only entries whose userId is defined and whose pendingRemoval equals
        // false, so a null pendingRemoval also removes the entry.
        return Result(
            headerText,
            institution.abilities.switchUserEnabled,
            currentUser,
            allSignedInUsers.values.filter { it.userId.isDefined() && it.pendingRemoval == false }
        )
    }

    data class Result(
        val headerText: StringProvider,
        val shouldShowUserHeader: Boolean,
        val activeUser: UserManager.UserEntry,
        val userEntries: List<UserManager.UserEntry>
    )
}
