package com.welnemex.android.account.presentation.reorder
