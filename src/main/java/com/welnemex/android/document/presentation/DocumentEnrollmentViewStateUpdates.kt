package com.welnemex.android.document.presentation
