/*
 * Inflates the locations layout into itself, wires the save, cancel, alert and block controls to a
 * callbacks object, and redraws those controls from a CardLocationViewState. Taps are only
 * reported outward, and the controls change appearance when the owner calls render with new state.
 * The callbacks field must be set before the first tap.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.locations

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.CompoundButtonCompat
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

/**
 * View that shows the properties of a Location rule.
 */
class CardLocationsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This must run before the property initializers below, because Kotlin runs init blocks and
     * initializers in declaration order and findViewById needs the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_locations, this, true)
    }

    private val saveButton: Button = findViewById(R.id.positive_button)
    private val cancelButton: Button = findViewById(R.id.negative_button)

    private val alertContainer: View = findViewById(R.id.send_notification_checkbox_container)
    private val alertCheckbox: AppCompatCheckBox = findViewById(R.id.send_notification_checkbox)

    private val blockContainer: View = findViewById(R.id.block_transaction_checkbox_container)
    private val blockCheckbox: AppCompatCheckBox = findViewById(R.id.block_transaction_checkbox)

    /**
     * Must be assigned before the user taps anything, because the listeners read it on click and
     * an unset lateinit throws.
     */
    lateinit var callbacks: CardLocationsViewCallbacks

    init {
        saveButton.setOnClickListener { callbacks.onSaveClicked() }
        cancelButton.setOnClickListener { callbacks.onCancelClicked() }

        // Each container reports its checkbox's value at tap time, and this view sets checked
        // state only in render.
        alertContainer.setOnClickListener { callbacks.onInternationalNotifySelected(alertCheckbox.isChecked) }
        blockContainer.setOnClickListener { callbacks.onInternationalBlockSelected(blockCheckbox.isChecked) }
    }

    fun render(viewState: CardLocationViewState) {
        saveButton.isEnabled = viewState.isSaveEnabled
        // A disabled alert keeps its tint but with alpha 30 out of 255, so an opaque color becomes
        // about 12% opaque.
        val alertColor = context.getColorIntFromAttr(viewState.alertTintColor).let {
            when {
                viewState.isInternationalAlertEnabled -> it
                else -> ColorUtils.setAlphaComponent(it, 30)
            }
        }
        val blockedColor = context.getColorIntFromAttr(viewState.blockedTintColor)
        CompoundButtonCompat.setButtonTintList(alertCheckbox, ColorStateList.valueOf(alertColor))
        CompoundButtonCompat.setButtonTintList(blockCheckbox, ColorStateList.valueOf(blockedColor))

        blockCheckbox.isChecked = viewState.isInternationalBlockSelected

        // A disabled container no longer fires its click listener on touch, while the checkbox
        // below still shows the selected value.
        alertContainer.isEnabled = viewState.isInternationalAlertEnabled
        alertCheckbox.isChecked = viewState.isInternationalAlertSelected

        saveButton.setTextColor(context.getColorIntFromAttr(viewState.saveTextColor))
    }
}
