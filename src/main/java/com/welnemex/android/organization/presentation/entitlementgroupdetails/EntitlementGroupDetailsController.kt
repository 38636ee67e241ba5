/*
 * Turns a fixed list of title and description pairs into one description row each, in list order.
 */
package com.welnemex.android.organization.presentation.entitlementgroupdetails

import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class EntitlementGroupDetailsController(
  private val titleToDescriptions: List<Pair<String, String>>
) : RecyclerController() {

  init {
    // One build is requested at construction, because the private pair list is never replaced.
    requestModelBuild()
  }

  override fun createModels(): List<RecyclerModel<*>> =
    titleToDescriptions.map { EntitlementDescriptionModel(it.first, it.second).id(it.first, it.second) }
}
