/*
 * Runs a welcome pager that advances one page every five seconds and sends the user to terms and
 * conditions when the call to action is tapped. The model state holds the step list and the
 * current index. The UI reports swipes through onPageChanged, and the coroutine loop started by
 * resetAutoScroll moves the index forward, wrapping at the end of the list. Touching a page
 * cancels the running loop and starts a new one, so the next automatic advance comes a full delay
 * after the touch.
 */
package com.welnemex.zelle.ui.enrollment.welcome

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class WelcomeViewModel(
    val mainContext: CoroutineContext,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<WelcomeModelState, WelcomeViewState>() {

    /**
     * Five seconds converted to milliseconds, giving 5000 for delay.
     */
    private val autoScrollDelay = TimeUnit.SECONDS.toMillis(5)
    /**
     * Holds the running loop so that a reset can cancel it before starting another; null until
     * init runs.
     */
    private var autoScrollJob: Job? = null

    /**
     * The list starts with a copy of step 4 and ends with a copy of step 1, and the index starts
     * at 1, so the step 1 entry is shown first.
     */
    override val modelState: NonNullMutableLiveData<WelcomeModelState> =
        NonNullMutableLiveData(
            WelcomeModelState(
                steps = listOf(
                    WelcomePagerAdapter.Step(
                        title = R.string.zelle_welcome_screen_step_4_title,
                        subtitle = R.string.zelle_welcome_screen_step_4_subtitle,
                        background = R.drawable.zelle_photo_welcome_4
                    ),
                    WelcomePagerAdapter.Step(
                        title = R.string.zelle_welcome_screen_step_1_title,
                        subtitle = R.string.zelle_welcome_screen_step_1_subtitle,
                        background = R.drawable.zelle_photo_welcome_1
                    ),
                    WelcomePagerAdapter.Step(
                        title = R.string.zelle_welcome_screen_step_2_title,
                        subtitle = R.string.zelle_welcome_screen_step_2_subtitle,
                        background = R.drawable.zelle_photo_welcome_2
                    ),
                    WelcomePagerAdapter.Step(
                        title = R.string.zelle_welcome_screen_step_3_title,
                        subtitle = R.string.zelle_welcome_screen_step_3_subtitle,
                        background = R.drawable.zelle_photo_welcome_3
                    ),
                    WelcomePagerAdapter.Step(
                        title = R.string.zelle_welcome_screen_step_4_title,
                        subtitle = R.string.zelle_welcome_screen_step_4_subtitle,
                        background = R.drawable.zelle_photo_welcome_4
                    ),
                    WelcomePagerAdapter.Step(
                        title = R.string.zelle_welcome_screen_step_1_title,
                        subtitle = R.string.zelle_welcome_screen_step_1_subtitle,
                        background = R.drawable.zelle_photo_welcome_1
                    )
                ),
                currentStepIndex = 1
            )
        )

    /**
     * This runs after modelState is initialised because it is declared later, so the loop always
     * has state to update.
     */
    init {
        resetAutoScroll()
    }

    /**
     * Passes the token registration destination as the terms screen's argument.
     */
    fun onCtaClicked() {
        navigation.navigate(
            ZelleDestinations.MainFlow.Welcome.toTermsAndConditions,
            ZelleDestinations.MainFlow.TermsAndConditions.Args(
                ZelleDestinations.MainFlow.TermsAndConditions.toTokenRegistration
            )
        )
    }

    fun onPageTouched() {
        resetAutoScroll()
    }

    /**
     * Stores the index the UI now shows without restarting the timer, so the next automatic
     * advance counts from this page.
     */
    fun onPageChanged(index: Int) {
        updateModelState {
            it.copy(
                currentStepIndex = index
            )
        }
    }

    private fun moveToNextPage() {
        updateModelState {
            it.copy(
                currentStepIndex = (it.currentStepIndex + 1) % it.steps.size
            )
        }
    }

    private fun resetAutoScroll() {
        // Cancelling first keeps a single loop alive; two loops would each advance the page.
        autoScrollJob?.cancel()
        autoScrollJob = viewModelScope.launch(mainContext) {
            while (isActive) {
                delay(autoScrollDelay)
                // Skips the advance if the job was cancelled during the wait.
                if (isActive) {
                    moveToNextPage()
                }
            }
        }
    }
}
