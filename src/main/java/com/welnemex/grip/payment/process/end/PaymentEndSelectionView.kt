/*
 * A custom layout that lists the payment end choices in a RecyclerView backed by
 * PaymentEndSelectionController, and sends every click or input to PaymentEndSelectionCallbacks.
 * The owner must assign callbacks before any interaction, because each listener reads it. render
 * pushes a view state in: it toggles the save/cancel group and gives the controller a new
 * PaymentEndSelectionData.
 */
package com.welnemex.grip.payment.process.end

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.grip.R

internal class PaymentEndSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Read inside every listener, so a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: PaymentEndSelectionCallbacks
    val controller: PaymentEndSelectionController
    val recyclerView: RecyclerView
    val positiveButton: Button
    val negativeButton: Button
    val submissionContainer: Group

    init {
        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_payment_end_date_selection, this, true)
        // Created before the RecyclerView lookup because its adapter is assigned there. Every
        // listener hides the keyboard first, except frequency selection and frequency input, which
        // leave it open while the user types.
        controller = PaymentEndSelectionController(
            neverClickListener = {
                ViewUtil.hideKeyboard(this)
                callbacks.onEndNeverSelected()
            },
            dateSelectionClickListener = {
                ViewUtil.hideKeyboard(this)
                callbacks.onEndDateSelected()
            },
            frequencySelectionClickListener = { callbacks.onEndFrequencySelected() },
            frequencyInputListener = {
                callbacks.onEndFrequencyUpdated(it)
            },
            frequencyDoneListener = {
                ViewUtil.hideKeyboard(this)
                callbacks.onSaveEndFrequency()
            })
        recyclerView = findViewById<RecyclerView>(R.id.end_date_selection).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        // Same save path as the controller's frequencyDoneListener.
        positiveButton = findViewById<Button>(R.id.positive_button).apply {
            setOnClickListener {
                ViewUtil.hideKeyboard(this@PaymentEndSelectionView)
                callbacks.onSaveEndFrequency()
            }
        }
        // Cancel also hides the keyboard before it notifies onCancelEndSelection.
        negativeButton = findViewById<Button>(R.id.negative_button).apply {
            setOnClickListener {
                ViewUtil.hideKeyboard(this@PaymentEndSelectionView)
                callbacks.onCancelEndSelection()
            }
        }
        submissionContainer = findViewById(R.id.submission_container)
    }

    fun render(state: PaymentEndSelectionViewState) {
        // The save/cancel group shows only while the state asks for frequency submission.
        submissionContainer.isVisible = state.showEndFrequencySubmissionContainer
        // selectedEndDate is not passed on; the controller sees only the options, the chosen
        // option and the frequency.
        controller.data = PaymentEndSelectionData(state.endOptions, state.selectedEndOption, state.selectedEndFrequency)
    }
}
