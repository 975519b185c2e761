package com.caldavia.android_builder.modules.booking.view
