/*
 * Registers this install's Firebase push token with the backend and creates the app's main
 * notification channel. subscribeToTokenRegistration asks Firebase Instance ID for the token; when
 * that task succeeds, keepTokenUpdated compares the token with the one kept in Prefs and, if they
 * differ or none is kept, sends it with the app id and the old token through PushWebService on the
 * io scheduler. The token is stored only after a reply with status 1, and each send subscription
 * is held in a CompositeDisposable that release() clears.
 */
package com.caldavia.android_builder.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.di.ApplicationContextQualifier
import com.caldavia.android_builder.modules.login.utils.doNothing
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.Prefs.KeyString.PUSH_TOKEN
import com.caldavia.android_builder.utils.push.PushWebService
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FirebaseManager @Inject constructor(@ApplicationContextQualifier private val context: Context,
                                          private val pushWS: PushWebService,
                                          private val configHolder: ConfigHolder,
                                          private val prefs: Prefs,
                                          private val schedulers: BaseSchedulerProvider,
                                          configurator: NotificationConfigurator){

    private val _disposables = CompositeDisposable()

    val pushToken: String?
        get() = prefs.getString(PUSH_TOKEN)

    private val appInstanceHolder = AppHolderInstance()


    /**
     * Public and mutable; createNotificationChannels reads the main channel id from it at call
     * time, so a replacement must be set before that call.
     */
    var configurator: NotificationConfigurator = configurator

    fun subscribeToTokenRegistration() {
        // The listener runs when the Firebase task finishes, not inside this call; on failure it
        // only logs and no token is sent.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception, "Get instance failed")
                return@addOnCompleteListener
            }

            val token = task.result!!.token
            Timber.d("Generated token: %s", token)

            val d = keepTokenUpdated(token)
                    .subscribeOn(schedulers.io())
                    .subscribe({ doNothing()},
                            { t ->

                                Timber.w(t)
                            })
            // Kept so that release() can cancel a send still in flight.
            _disposables.add(d)
        }
    }

    fun createNotificationChannels() {

        // Notification channels exist only from API 26 (O); on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.main_notification_channel_name)
            val description = context.getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(configurator.getMainChannelId(), name, importance)
            channel.description = description

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager!!.createNotificationChannel(channel)
        }
    }


    /**
     * Looks up the FirebaseApp named CaldaviaFBSharedApp on the first read of app and caches it
     * for later reads.
     */
    private inner class AppHolderInstance {
        private var appInstance: FirebaseApp? = null

        internal val app: FirebaseApp?
            get() {
                if (appInstance == null) {
                    appInstance = FirebaseApp.getInstance("CaldaviaFBSharedApp")
                }
                return appInstance
            }
    }

    private fun keepTokenUpdated(possibleNewToken: String): Completable {
        val savedToken = prefs.getString(PUSH_TOKEN)

        val res: Completable
        // Example: saved "abc" and new "abc" completes at once with no request; saved null or
        // "abc" against new "xyz" sends "xyz" along with the saved value as the previous token.
        if (savedToken != null && savedToken == possibleNewToken) {
            res = Completable.complete()
        } else {
            res = pushWS.sendPushToken(configHolder.general.header.appConfig.appId, possibleNewToken, savedToken)
                    .doOnNext { pushTokenSendResponse ->
                        if (pushTokenSendResponse.status == 1) {
                            prefs.putString(PUSH_TOKEN, possibleNewToken)
                        }
                    }.ignoreElements()
        }

        return res
    }

    fun release() {
        // clear() disposes the held subscriptions but leaves the container usable, so later
        // registrations can still be added.
        _disposables.clear()
    }
}
