package com.welnemex.android.ach.view

import androidx.fragment.app.Fragment

/**
 * Details of an active ach batch.
 */
internal class ActiveAchBatchDetailsFragment : Fragment()
