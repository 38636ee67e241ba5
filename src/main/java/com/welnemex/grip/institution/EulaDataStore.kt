package com.welnemex.grip.institution

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The business logic for determining which EULA is valid
 *
 * @property eulaManager Provides the current EULA.
 * @property schedulerProvider Used to switch between the main thread and background threads
 */
class EulaDataStore @Inject constructor(
    private val eulaManager: EulaManager,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * @return An observable option that emits the current EULA on subscription and after each update
     */
    fun eula(): Observable<Option<InstitutionEulaVo>> {
        /*
         * 1) Listen for trigger that we're updating the eula
         * 2) Retrieve the current EULA
         */
        return ReloadTrigger.reloadOn().eulaUpdated()
            .asObservable()
            .subscribeOn(schedulerProvider.ui())
            .observeOn(schedulerProvider.io())
            .map {
                // Because of observeOn, the EULA is read on the io scheduler for each update
                // trigger.
                readEula()
            }
            .startWith {
                // Emits the current EULA once on subscription, before any update trigger fires.
                it.onNext(readEula())
                it.onComplete()
            }
    }

    private fun readEula(): Option<InstitutionEulaVo> {
        val vo = eulaManager.currentEula()
        // An empty EULA is treated as no EULA
        return if (vo != null && vo.text.isNotEmpty()) {
            // A blank EULA never reaches subscribers as Some; they get None instead.
            Some(vo)
        } else {
            None
        }
    }
}
