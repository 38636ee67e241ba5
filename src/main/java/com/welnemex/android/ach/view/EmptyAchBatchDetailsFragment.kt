package com.welnemex.android.ach.view

import androidx.fragment.app.Fragment
import com.welnemex.android.ach.R

/**
 * Empty details placeholder, shown when no ach batch has been selected.
 */
internal class EmptyAchBatchDetailsFragment :
    Fragment(R.layout.fragment_empty_ach_batch_details)
