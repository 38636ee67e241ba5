package com.welnemex.android.account.presentation.details
