package com.welnemex.android.account.presentation.rewards
