package com.welnemex.grip.travelnotice.creation.view
