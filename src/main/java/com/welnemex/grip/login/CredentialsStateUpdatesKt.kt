package com.welnemex.grip.login
