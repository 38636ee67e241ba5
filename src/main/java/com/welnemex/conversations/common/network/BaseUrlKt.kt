package com.welnemex.conversations.common.network
