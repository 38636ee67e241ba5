/*
 * Each function passes its arguments on unchanged to the extension function of the same name, with
 * the first argument becoming the receiver, and returns what that extension returns. None of them
 * keeps state or needs a call order. As top-level functions they compile to static methods of a
 * ReceiverFirstFormsKt class.
 */
package com.welnemex.android.common.ui

import android.content.Context
import android.text.Editable
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import java.io.File

/*
 * Plain forms of extension functions of this package, for callers that pass the receiver as the
 * first argument.
 */

fun addAfterTextChangedListener(editText: EditText, afterTextChanged: (Editable) -> Unit) =
    editText.addAfterTextChangedListener(afterTextChanged)

fun setIMEActionDoneListener(editText: EditText, listener: () -> Unit) =
    editText.setIMEActionDoneListener(listener)

fun setTextIfChanged(currentText: EditText, newText: String?) = currentText.setTextIfChanged(newText)

fun callPhoneNumber(context: Context, phoneNumber: String) = context.callPhoneNumber(phoneNumber)

fun tempPhotoFile(context: Context): File = context.tempPhotoFile()

fun tempCroppedFile(context: Context): File = context.tempCroppedFile()

fun createOriginalTempPhoto(context: Context): File? = context.createOriginalTempPhoto()

fun toColorModeAttribute(value: String): ColorModeAttribute = value.toColorModeAttribute()

/**
 * Kotlin treats the two renderConfirmationDialog overloads as one signature because both take a
 * bare T, so the warning is suppressed. On the JVM, T erases to its first bound, Fragment or
 * FragmentActivity, so they stay separate methods.
 */
@Suppress("CONFLICTING_OVERLOADS")
fun <T> renderConfirmationDialog(fragment: T, viewState: ConfirmationDialogViewState?, tag: String)
    where T : Fragment, T : ViewStateConfirmationDialogFragment.Callbacks =
    fragment.renderConfirmationDialog(viewState, tag)

@Suppress("CONFLICTING_OVERLOADS")
fun <T> renderConfirmationDialog(activity: T, viewState: ConfirmationDialogViewState?, tag: String)
    where T : FragmentActivity, T : ViewStateConfirmationDialogFragment.Callbacks =
    activity.renderConfirmationDialog(viewState, tag)

fun renderProgressDialog(fragment: Fragment, message: StringProvider?, tag: String) =
    fragment.renderProgressDialog(message, tag)

fun renderProgressDialog(activity: FragmentActivity, message: StringProvider?, tag: String) =
    activity.renderProgressDialog(message, tag)

/**
 * For a fragment, a null literal as message fits both the StringProvider? and the Int? overload,
 * so the call needs a typed argument to resolve.
 */
fun renderProgressDialog(fragment: Fragment, message: Int?, tag: String) =
    fragment.renderProgressDialog(message, tag)
