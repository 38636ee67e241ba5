package com.welnemex.android.ach.view

import androidx.fragment.app.Fragment

/**
 * Details of a historical ach batch.
 */
internal class HistoricalAchBatchDetailsFragment : Fragment()
