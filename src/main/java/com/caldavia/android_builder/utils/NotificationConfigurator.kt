/*
 * Sets up the app's main notification channel and hands out notification ids from a counter stored
 * in Prefs.
 */
package com.caldavia.android_builder.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.caldavia.android_builder.R
import com.caldavia.android_builder.di.ApplicationContextQualifier
import dagger.Reusable
import javax.inject.Inject

private const val MAIN_CHANNEL_ID = "MAIN_CHANNEL_ID"

@Reusable
class NotificationConfigurator @Inject constructor(
    @ApplicationContextQualifier private val context: Context,
    private val prefs: Prefs
) {
    fun getMainChannelId(): String = MAIN_CHANNEL_ID

    fun createNotificationChannel() {
        // Notification channels only exist from API 26 (O), so on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.main_channel_name)
            val descriptionText = context.getString(R.string.main_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(MAIN_CHANNEL_ID, name, importance)
            channel.description = descriptionText
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun generateNotificationId(): Int {
        // Reads the last id with a default of 0 and stores the incremented value before returning
        // it, so the first call yields 1 and each later call yields the next integer.
        val nextId = prefs.getInt(Prefs.KeyInt.LAST_NOTIFICATION_ID, 0) + 1
        prefs.putInt(Prefs.KeyInt.LAST_NOTIFICATION_ID, nextId)

        return nextId
    }
}
