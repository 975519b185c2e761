package com.caldavia.android_builder.services

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.caldavia.android_builder.MainApplication
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.pojos.menuParsing.ModuleType
import com.caldavia.android_builder.di.ApplicationContextQualifier
import com.caldavia.android_builder.navigationScreens.splash.PushLoadingRequest
import com.caldavia.android_builder.navigationScreens.splash.SplashScreenV2
import com.caldavia.android_builder.utils.NotificationConfigurator
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class MyFirebaseMessagingService: FirebaseMessagingService() {
    @Inject
    @ApplicationContextQualifier
    lateinit var context: MainApplication
    @Inject
    lateinit var configurator: NotificationConfigurator

    /**
     * Injection runs before super.onCreate() so the injected fields are set before any message
     * callback can read them.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * The message can be null here; that case is logged and ignored.
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        Timber.d("Received message: $message")
        if (message == null) {
            Timber.w("Received an empty message")
            return
        }

        // Only messages with a non-empty data payload produce a notification.
        message.data?.takeUnless { it.isEmpty() }?.let { data: Map<String, String> ->
            val xml = data["xml"]
            // The notification text may be null; the push request then carries "" instead.
            val msg = data["message"]
            // "action" must be a decimal integer string when present; if it is absent, the module
            // type is null.
            val action = data["action"]?.toInt()?.let { ModuleType.forValue(it) }

            Timber.d("Message data payload: $data")

            // The title always comes from the app's default name, never from the payload.
            val title = context.getString(R.string.app_name_default)
            // The same id goes to notify() and into the PushLoadingRequest, so the opened screen
            // can match the tapped notification.
            val notificationId = configurator.generateNotificationId()
            showNotification(notificationId, title, msg, action, xml)
        }
    }

    private fun showNotification(id: Int, title: String, text: String?, moduleType: ModuleType?, xmlFile: String?) {

        val mBuilder = NotificationCompat.Builder(this, configurator.getMainChannelId())
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(text)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)


        val intent = Intent(this, SplashScreenV2::class.java)
        // SplashScreenV2 reads the request from the "pushLoading" extra.
        intent.putExtra("pushLoading", PushLoadingRequest(id, text ?: "", moduleType, xmlFile))

        // The stack builder object will contain an artificial back stack for the
        // started Activity.
        // This ensures that navigating backward from the Activity leads out of
        // the app to Home page rather than the preceding activity.
        val stackBuilder = TaskStackBuilder.create(this)
        // Adds the back stack for the Intent.
        stackBuilder.addNextIntent(intent)
        // The request code is the notification id, and extras don't count when pending intents are matched.
        // FLAG_CANCEL_CURRENT replaces any earlier one so the new extras are delivered.
        val pendingIntent =
            stackBuilder.getPendingIntent(
                id,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        mBuilder.setContentIntent(pendingIntent)

        val mNotificationManager = NotificationManagerCompat.from(this)
        // Because auto-cancel is set, tapping the notification removes it.
        mNotificationManager.notify(id, mBuilder.build())
    }
}
