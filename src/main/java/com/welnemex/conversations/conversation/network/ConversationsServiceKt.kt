package com.welnemex.conversations.conversation.network
