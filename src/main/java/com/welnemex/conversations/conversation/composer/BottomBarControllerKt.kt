package com.welnemex.conversations.conversation.composer
