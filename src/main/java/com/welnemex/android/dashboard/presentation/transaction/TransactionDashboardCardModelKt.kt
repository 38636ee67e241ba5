package com.welnemex.android.dashboard.presentation.transaction
