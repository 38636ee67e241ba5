/*
 * Inflates a screen of alert settings with save and cancel buttons and forwards every click to a
 * callbacks object that is set from outside. Clicks on list options reach the callbacks through
 * the controller's two listeners. Render pushes state into the controller's data and into the save
 * button.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

class CardAlertSettingsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Must be assigned before any button or list click, since each listener reads it and an
   * unassigned lateinit property throws.
   */
  lateinit var callbacks: CardAlertSettingsCallbacks

  val alertSettingsList: RecyclerView
  val saveButton: Button
  val cancelButton: View
  val controller: CardAlertSettingsController

  init {
    LayoutInflater.from(context).inflate(R.layout.view_card_alert_settings, this, true)

    alertSettingsList = findViewById(R.id.card_settings_list)
    saveButton = findViewById(R.id.positive_button)
    cancelButton = findViewById(R.id.negative_button)

    saveButton.setOnClickListener {
      callbacks.onSaveClicked()
    }

    cancelButton.setOnClickListener {
      callbacks.onCancelClicked()
    }

    controller = CardAlertSettingsController(
      blockSelectedClickListener = { option ->
        callbacks.onBlockedSettingSelected(option)
      },
      notifySelectedClickListener = { option ->
        callbacks.onNotifySettingSelected(option)
      }
    )
    alertSettingsList.layoutManager = LinearLayoutManager(context)
    alertSettingsList.adapter = controller.adapter
  }

  /**
   * Replacing controller.data with a new list data object is what updates the list, and the save
   * text color is a theme attribute resolved against this view's context.
   */
  fun render(viewState: CardAlertSettingsViewState) {
    controller.data =
      CardAlertSettingsListData(
        viewState.blockedRenderableAlertSettings,
        viewState.notifyRenderableAlertSettings
      )

    saveButton.isEnabled = viewState.isSaveEnabled
    saveButton.setTextColor(context.getColorIntFromAttr(viewState.saveTextColor))
  }
}
