package com.welnemex.android.message.view

import androidx.fragment.app.Fragment
import com.welnemex.android.message.R

/**
 * The details pane in dual pane mode when no conversation is selected
 */
public class EmptyMessageDetailsFragment :
    Fragment(R.layout.messages_empty_fragment)
