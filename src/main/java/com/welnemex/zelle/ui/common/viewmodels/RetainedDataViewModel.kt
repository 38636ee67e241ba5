/*
 * Wraps one value in a ViewModel, so the ViewModelStore holding it keeps it alive.
 */
package com.welnemex.zelle.ui.common.viewmodels

import androidx.lifecycle.ViewModel

internal class RetainedDataViewModel<out T>(val data: T) : ViewModel()
