package com.welnemex.android.dashboard.presentation.transfer
