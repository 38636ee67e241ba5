package com.welnemex.android.dashboard.presentation.cardmanagement
