package com.welnemex.android.transaction.presentation.search
