package com.caldavia.android_builder.modules.login.pages
