package com.welnemex.grip.cardmanagement
