/*
 * Turns either a provider image (Left) or a user-uploaded image (Right) into the texts, icon and
 * amount that the image list and sheet display. The label strings are passed in, so the caller
 * chooses the wording. Every derived property is computed once at construction from the image.
 */
package com.welnemex.android.transaction.presentation.images

import arrow.core.Either
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.ProviderImageId
import com.welnemex.android.transaction.model.UserImage
import com.welnemex.android.transaction.model.UserImageId
import java.text.DecimalFormat

data class ListImage(
  val id: Either<UserImageId, ProviderImageId>,
  val oneBasedIndex: Int,
  val image: Either<ProviderImage, UserImage>,
  private val depositSlipText: String,
  private val checkText: String,
  private val uploadedImageText: String
) {
  /**
   * Uploads always use the uploaded text. A provider image is a deposit slip or a check, and a
   * check's number is appended only when it is non-empty. For example, checkText "Check" with
   * number "1024" gives "Check #1024".
   */
  val sheetTitle =
    when (image) {
      is Either.Right -> uploadedImageText
      is Either.Left ->
        image.value.let { providerImage ->
          return@let when {
            providerImage.isDepositSlip -> depositSlipText
            providerImage.checkNumber.isNullOrEmpty() -> checkText
            else -> "$checkText #${providerImage.checkNumber}"
          }
        }
    }
  /**
   * The same labels as sheetTitle, prefixed with the index. For example, index 2 on a deposit slip
   * gives "2. " followed by depositSlipText.
   */
  val listTitle =
    when (image) {
      is Either.Right -> "$oneBasedIndex. $uploadedImageText"
      is Either.Left ->
        image.value.let { providerImage ->
          return@let when {
            providerImage.isDepositSlip -> "$oneBasedIndex. $depositSlipText"
            providerImage.checkNumber.isNullOrEmpty() -> "$oneBasedIndex. $checkText"
            else -> "$oneBasedIndex. $checkText #${providerImage.checkNumber}"
          }
        }
    }
  val icon =
    when (image) {
      is Either.Right -> R.drawable.icon_outline_assets_24
      is Either.Left ->
        image.value.let { providerImage ->
          return@let if (providerImage.isDepositSlip) {
            R.drawable.icon_outline_receipt_24
          } else {
            R.drawable.icon_outline_check_24
          }
        }
    }
  /**
   * An amount is formatted only for a provider check whose amount is non-null. Deposit slips and
   * uploads get null.
   */
  val amount =
    when (image) {
      is Either.Right -> null
      is Either.Left ->
        image.value.let { providerImage ->
          return@let if (providerImage.amount != null && !providerImage.isDepositSlip) {
            formatter.format(providerImage.amount)
          } else {
            null
          }
        }
    }

  /**
   * Only user-uploaded images can be deleted.
   */
  val showDelete = image.isRight()

  companion object {
    // One formatter is shared by every instance and built once, when the companion object is first
    // used.
    private val formatter: DecimalFormat =
      DecimalFormatUtil.getDecimalFormatter().also { DecimalFormatUtil.removeNegativeNotation(it) }
  }
}
