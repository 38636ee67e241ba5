package com.welnemex.grip.signin.passcode
