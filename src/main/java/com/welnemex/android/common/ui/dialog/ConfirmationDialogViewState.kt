/*
 * Describes a confirmation dialog: an optional title and message, up to three button labels, and a
 * progress flag for each button, plus two derived values for stacked layout and enabled buttons.
 * Callers use one of two public constructors, and both forward to the private primary one. The
 * first takes plain labels and turns all progress off. The second takes an Either per button,
 * where a Left of Progress sets that button's progress flag and leaves its label null, and a Right
 * supplies the label. Parceling is written by hand, so writeToParcel and CREATOR must keep the
 * same field order.
 */
package com.welnemex.android.common.ui.dialog

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Either
import com.welnemex.android.common.ui.StringProvider

data class ConfirmationDialogViewState private constructor(
  val userRequiredToPressButton: Boolean,
  val title: StringProvider?,
  val message: StringProvider?,
  val positiveButtonText: StringProvider?,
  val negativeButtonText: StringProvider?,
  val neutralButtonText: StringProvider?,
  val forceButtonsToVertical: Boolean,
  val showProgressForPositiveButton: Boolean,
  val showProgressForNeutralButton: Boolean,
  val showProgressForNegativeButton: Boolean,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConfirmationDialogViewState> = object : Parcelable.Creator<ConfirmationDialogViewState> {
      // Reads fields in exactly the order writeToParcel writes them, with booleans stored as ints
      // where any nonzero value is true; a field added to one side and not the other shifts every
      // later read.
      override fun createFromParcel(parcel: Parcel) = ConfirmationDialogViewState(
        parcel.readInt() != 0,
        parcel.readParcelable<StringProvider>(ConfirmationDialogViewState::class.java.classLoader),
        parcel.readParcelable<StringProvider>(ConfirmationDialogViewState::class.java.classLoader),
        parcel.readParcelable<StringProvider>(ConfirmationDialogViewState::class.java.classLoader),
        parcel.readParcelable<StringProvider>(ConfirmationDialogViewState::class.java.classLoader),
        parcel.readParcelable<StringProvider>(ConfirmationDialogViewState::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
      )

      override fun newArray(size: Int): Array<out ConfirmationDialogViewState?> = arrayOfNulls(size)
    }
  }

  /**
   * A neutral button counts even with no label: with neutralButtonText null and
   * showProgressForNeutralButton true this is still true, so the buttons stack.
   */
  private val hasNeutralContent = neutralButtonText != null || showProgressForNeutralButton
  /**
   * The horizontal layout has no neutral button, so a neutral button stacks the buttons even when
   * not forced. Without one, they stay horizontal unless forceButtonsToVertical is true.
   */
  val shouldDisplayVertically: Boolean = forceButtonsToVertical || hasNeutralContent

  /**
   * Progress on any one button disables all three; for example, progress only on the negative
   * button still gives false here.
   */
  @Suppress("CanSimplifyBooleanExpression")
  val buttonsEnabled: Boolean = !(showProgressForPositiveButton || showProgressForNeutralButton || showProgressForNegativeButton)

  //Text-only buttons; none of them shows progress
  constructor(
    userRequiredToPressButton: Boolean = false,
    title: StringProvider? = null,
    message: StringProvider?,
    positiveButtonText: StringProvider,
    negativeButtonText: StringProvider? = null,
    neutralButtonText: StringProvider? = null,
    forceButtonsToVertical: Boolean = false,
  ) :
    this(
      userRequiredToPressButton,
      title,
      message,
      positiveButtonText,
      negativeButtonText,
      neutralButtonText,
      forceButtonsToVertical,
      false,
      false,
      false,
    )

  //This is basically a translator for Either: "Right" gives the button its text, "Left" shows progress on that button
  //By default the user has to press a button whenever any button shows progress
  constructor(
    title: StringProvider? = null,
    message: StringProvider?,
    forceButtonsToVertical: Boolean = false,
    positiveButton: Either<Progress, StringProvider>,
    neutralButton: Either<Progress, StringProvider>? = null,
    negativeButton: Either<Progress, StringProvider>? = null,
    userRequiredToPressButton: Boolean = listOf(positiveButton, neutralButton, negativeButton).any { it != null && it.isLeft() },
  ) :
    this(
      userRequiredToPressButton = userRequiredToPressButton,
      title = title,
      message = message,
      positiveButtonText = (positiveButton as? Either.Right)?.value,
      negativeButtonText = (negativeButton as? Either.Right)?.value,
      neutralButtonText = (neutralButton as? Either.Right)?.value,
      showProgressForPositiveButton = positiveButton.isLeft(),
      showProgressForNeutralButton = neutralButton != null && neutralButton.isLeft(),
      showProgressForNegativeButton = negativeButton != null && negativeButton.isLeft(),
      forceButtonsToVertical = forceButtonsToVertical
    )

  /**
   * Zero declares no file-descriptor contents to Android's parceling.
   */
  override fun describeContents(): Int = 0

  /**
   * Booleans go out as 1 or 0 and the five StringProviders go through writeParcelable, which also
   * accepts null, so unset labels come back as null.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if (userRequiredToPressButton) 1 else 0)
    out.writeParcelable(title, flags)
    out.writeParcelable(message, flags)
    out.writeParcelable(positiveButtonText, flags)
    out.writeParcelable(negativeButtonText, flags)
    out.writeParcelable(neutralButtonText, flags)
    out.writeInt(if (forceButtonsToVertical) 1 else 0)
    out.writeInt(if (showProgressForPositiveButton) 1 else 0)
    out.writeInt(if (showProgressForNeutralButton) 1 else 0)
    out.writeInt(if (showProgressForNegativeButton) 1 else 0)
  }
}
