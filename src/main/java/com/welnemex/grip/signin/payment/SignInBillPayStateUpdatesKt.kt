package com.welnemex.grip.signin.payment
