package com.welnemex.android.conversations
