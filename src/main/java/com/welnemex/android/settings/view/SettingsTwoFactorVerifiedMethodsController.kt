/*
 * Builds the flat list of recycler models for the verified two-factor methods screen, turning each
 * method group into a header model followed by that group's item models. The list is read from
 * verifiedMethodList, which is delegated to RebuildProperty and starts empty. The three click
 * callbacks are handed unchanged to the header and item models that use them.
 */
package com.welnemex.android.settings.view

import arrow.core.Either
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.settings.presentation.security.RenderableVerifiedMethod
import com.welnemex.android.settings.presentation.security.RenderableVerifiedMethodItem
import java.util.UUID

class SettingsTwoFactorVerifiedMethodsController(
  val setPrimaryClickListener: (enrollmentId: EnrollmentId?, enrolledMethod: TwoFactorEnrolledMethod) -> Unit,
  val removeClickListener: (Either<SymantecCredential, TwoFactorEnrolledMethod>) -> Unit,
  val setHeaderPrimaryClickListener: (authMethod: AuthMethod) -> Unit,
) : RecyclerController() {
  var verifiedMethodList: List<RenderableVerifiedMethod> by RebuildProperty(emptyList())

  override fun createModels(): List<RecyclerModel<*>> {
    val combinedList = mutableListOf<RecyclerModel<*>>()

    // Sorting on a Boolean in descending order puts true first, and the stable sort keeps the
    // input order among equal keys; e.g. groups [A(false), B(true), C(false)] come out as B, A, C.
    verifiedMethodList.sortedByDescending { it.isPrimary }.forEach { verifiedMethod ->

      val modelItems = verifiedMethod
        .renderableVerifiedItems
        .sortedByDescending { it.isPrimary }
        .map { createItemModel(it) }
      val headerModel = createHeaderModel(verifiedMethod)

      combinedList.apply {
        // The header is built after its items but added before them, so each group reads header
        // first, then items.
        add(headerModel)
        addAll(modelItems)
      }
    }

    return combinedList
  }

  private fun createHeaderModel(item: RenderableVerifiedMethod) =
    SettingsTwoFactorVerifiedMethodHeaderEpoxyModel(
      item.title,
      item.image,
      item.buttonState,
      setHeaderPrimaryClickListener,
      item.authMethod
    ).id(item.image)

  /**
   * Without a Symantec credential the id string is title, then enrollmentId's string form, then
   * the literal text "null", so it stays the same between rebuilds. With a credential, every
   * createModels call produces a fresh id.
   */
  private fun createItemModel(item: RenderableVerifiedMethodItem) =
    SettingsTwoFactorVerifiedMethodItemEpoxyModel(
      item.enrollmentId,
      item.symantecCredential,
      item.type,
      item.title,
      item.description,
      item.isPrimary,
      item.showPrimaryOption,
      removeClickListener,
      setPrimaryClickListener
    ).id(
      // Items backed by a Symantec credential get a random suffix in their id
      "${item.title}${item.enrollmentId}${if (item.symantecCredential == null) null else UUID.randomUUID().toString()}"
    )
}
