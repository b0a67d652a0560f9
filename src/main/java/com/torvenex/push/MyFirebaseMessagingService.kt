/*
 * Receives Firebase data pushes, copies their fields into companion-object statics and turns each
 * push into a help-request, normal, emergency or spoken notification. onMessageReceived reads a
 * routing value (Key) from the payload and compares it, ignoring case, against fixed values.
 * Help-related routes end in the two-argument sendNotification. Every other payload goes through
 * the three-argument sendNotification, which chooses between the companion's
 * showPushNotification_normal, showPushNotification_Emergency and speakOut. The statics are shared
 * state: they must be written before a notification is built, because the builders read them then
 * to fill the MainActivity extras, and they keep the last payload's values until the next push
 * overwrites them. Three counters hand out notification ids, and each post increments its own
 * counter so that later posts get new ids.
 */
package com.torvenex.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.speech.tts.TextToSpeech
import android.telephony.TelephonyManager

import androidx.core.app.NotificationCompat

import com.torvenex.LogStub
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity
import com.torvenex.sos.HelpMe_Remarks
import com.torvenex.sub.AmberUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The system creates instances of this service and may replace them between messages. Anything
 * that must outlive a single message lives in the companion object; the instance holds only
 * helpers and the media objects.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    var CHANNEL_ID: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qy|")
    var GROUP_KEY_WORK_EMAIL: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qys")

    var mBuilder: NotificationCompat.Builder? = null
    var mMediaPlayer: MediaPlayer? = null
    /**
     * Assigned only in silentNotification. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notification: Uri

    private var mNotificationManager: NotificationManager? = null

    /**
     * Each service instance gets its own AmberUtils. It supplies the logging calls and the
     * SharedPreferences name and key constants used when a push's vehicle details are stored.
     */
    val mAmberUtils = AmberUtils()
    /**
     * Members here are process-wide statics. They are written by whichever service instance
     * handles a push and read later by the notification builders, including the public show
     * functions that other classes can call with any Context.
     */
    companion object {

        // Each post uses the current value and then increments it, so successive normal and help
        // notifications get 1, 2, 3 and so on. Emergency ids start at 300 and voice ids at 600.
        // notify replaces an existing notification only when the id matches, so the three kinds
        // stay apart until NOTIFICATION_ID has advanced 299 times.
        var NOTIFICATION_ID: Int = 1
        var E_NOTIFICATION_ID: Int = 300
        var V_NOTIFICATION_ID: Int = 600
        private val TAG = "MyFirebaseMsgService"
        var vcode: Int = 57
        // Evaluated once when the companion is initialised. The helper's result has vcode
        // appended, so with vcode 57 the text ends in "57".
        var ch1: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qy}") + vcode
        private const val channelId1 = "channel-013564678898"
        private const val channelId2 = "channel-023564678898"
        private const val channelId3 = "channel-033564678898"
        private const val channelId4 = "channel-043564678898"
        private const val channelName1 = "Default Notification Channel"
        private const val channelName2 = "Emergency Alert Channel"
        private const val channelName3 = "Voice Notification Channel"
        private const val channelName4 = "Help Channel"
        // Text of the most recent push. The big-text style in the two-argument sendNotification
        // and the text spoken in speakOut both read this field rather than a parameter. A push
        // that arrives before a delayed read changes what is shown or spoken.
        var msg: String? = null
        // Set from the payload in onMessageReceived, then overwritten with the page argument by
        // the three-argument sendNotification, whose branch choice reads it back.
        var Key: String? = null
        // The fields from here to LocationId are filled only by the final branch of
        // onMessageReceived. They remain null, or keep an earlier push's value, until such a push
        // arrives. MainActivity intents read them at build time.
        var AmberAuthToken: String? = null
        var Vin: String? = null
        var RefValue: String? = null
        var DeviceCategory: String? = null
        var SoundAlerts: String? = null
        var NightMode: String? = null
        // Sound and AndroidSound together decide, in the three-argument sendNotification, whether
        // a push becomes an emergency, spoken or plain notification.
        var Sound: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        var AndroidSound: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        var CarName: String? = null
        var UserToken: String? = null
        var CampaignId: String? = null
        var LocationId: String? = null
        // Kept here, as a new service instance may handle the next voice push and shut it down.
        private var tts: TextToSpeech? = null
        // Built by prefixing the payload value with a helper string. Kotlin string concatenation
        // turns a missing (null) payload value into the text "null", so this field never becomes
        // null.
        var HelpReqId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");
        var HelpUserFlg: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");


        // The notificationId argument is not what decides the id: the post always uses
        // NOTIFICATION_ID and then increments it.
        fun showPushNotification_normal(
            notificationId: Int,
            context: Context,
            msg: String?,
            resultIntent: Intent?
        ) {
            val mNotificationManager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
            // Channels exist only from Android O (API 26). Re-creating an existing channel id does
            // not change its importance or sound, so the settings built here take effect only the
            // first time that id is created on a device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH // 4
                val channelName =
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qy\u007f") // The user-visible name of the channel.
                val channel = NotificationChannel(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qyx"), channelName, importance)
                val alarmSound =
                    Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qy{") + context.packageName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + "2131886102")
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
                // The channel sound is the device's default notification tone, played with alarm
                // usage attributes so that it follows the alarm volume.
                channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)

                mNotificationManager.createNotificationChannel(channel) // put it in the NotificationManager

            }

            // The channel id here must be the same helper value used when the channel was created
            // above. On O and later a notification posted to a channel that doesn't exist is not
            // shown.
            val mBuilder = NotificationCompat.Builder(
                context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qyx")
            )
                .setColor(context.resources.getColor(R.color.link_color)).setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setContentText(msg).setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setAutoCancel(true)
            // Before O there are no channels, so the sound is attached to the notification itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE)

            // This overrides the small icon set in the builder chain: Android N and later get the
            // transparent variant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setSmallIcon(R.drawable.ic_launcher_trans)
            } else {
                mBuilder.setSmallIcon(R.drawable.ic_launcher)
            }

            // A caller-supplied intent is wrapped as given. Every call in this class passes null,
            // so these notifications open MainActivity with the extras below.
            if (resultIntent != null) {
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntent(resultIntent)
                val resultPendingIntent = stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                mBuilder.setContentIntent(resultPendingIntent)
            } else {
                // The extras take the companion's current Vin, AmberAuthToken, DeviceCategory,
                // CarName and UserToken. They describe the last push handled, not necessarily the
                // one this notification is for.
                val resultIntent = Intent(context, MainActivity::class.java)
                resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sts"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pty"))
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{}"),
                    MyFirebaseMessagingService.Vin
                )
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{|"),
                    MyFirebaseMessagingService.AmberAuthToken
                )
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{s"),
                    MyFirebaseMessagingService.DeviceCategory
                )
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{r"),
                    MyFirebaseMessagingService.CarName
                )
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pt{"),
                    MyFirebaseMessagingService.UserToken
                )
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntent(resultIntent)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every MainActivity notification
                // that uses code 0 share one PendingIntent. Tapping any of them delivers the extras
                // written by the most recent one.
                val resultPendingIntent = stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                mBuilder.setContentIntent(resultPendingIntent)


            }
            // Posting then incrementing means the next call cannot reuse this id. Two threads
            // calling at once could read the same value, because the counter is a plain var.
            mNotificationManager.notify(
                MyFirebaseMessagingService.NOTIFICATION_ID,
                mBuilder.build()
            )
            MyFirebaseMessagingService.NOTIFICATION_ID++
        }

        // Same flow as showPushNotification_normal but on its own channel with a custom sound, and
        // counting with E_NOTIFICATION_ID. Its click intent is identical, including request code
        // 0.
        fun showPushNotification_Emergency(
            notificationId: Int,
            context: Context,
            msg: String?,
            resultIntent: Intent?
        ) {

            val mNotificationManager =
                context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH // 4
                val channelName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qyy")  // The user-visible name of the channel.
                val channel = NotificationChannel(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qyz"), channelName, importance)
                // A URI assembled from helper strings, the package name and a fixed numeric
                // suffix. It is used as the channel sound here and, before O, as the notification
                // sound.
                val alarmSound =
                    Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qy{") + context.packageName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + "2131886102")
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
                // Because a channel's sound is fixed once the channel exists, changing this URI
                // later would not affect devices that already have this channel.
                channel.setSound(alarmSound, audioAttributes)
                mNotificationManager.createNotificationChannel(channel) // put it in the NotificationManager

            }

            val mBuilder = NotificationCompat.Builder(
                context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qyz")
            )
                .setColor(context.resources.getColor(R.color.link_color)).setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setContentText(msg).setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setAutoCancel(true)

            // Pre-O devices get the same URI on the notification itself, so both paths play the
            // same sound.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mBuilder.setSound(
                    Uri.parse(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qy{") + context.packageName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") +
                                "2131886102"
                    )
                )
            }
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE)


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setSmallIcon(R.drawable.ic_launcher_trans)
            } else {
                mBuilder.setSmallIcon(R.drawable.ic_launcher)

            }

            if (resultIntent != null) {
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntent(resultIntent)
                val resultPendingIntent = stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                mBuilder.setContentIntent(resultPendingIntent)
            } else {
                val resultIntent = Intent(context, MainActivity::class.java)
                resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sts"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pty"))
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{}"),
                    MyFirebaseMessagingService.Vin
                )
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{|"),
                    MyFirebaseMessagingService.AmberAuthToken
                )
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{s"),
                    MyFirebaseMessagingService.DeviceCategory
                )
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{r"),
                    MyFirebaseMessagingService.CarName
                )
                resultIntent.putExtra(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pt{"),
                    MyFirebaseMessagingService.UserToken
                )
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntent(resultIntent)
                val resultPendingIntent = stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                mBuilder.setContentIntent(resultPendingIntent)
            }
            mNotificationManager.notify(
                MyFirebaseMessagingService.E_NOTIFICATION_ID,
                mBuilder.build()
            )
            // Incremented after each emergency post, so repeated emergencies stack instead of
            // replacing one another.
            MyFirebaseMessagingService.E_NOTIFICATION_ID++


        }
    }

    /**
     * Called once the TextToSpeech engine has finished initialising. It re-applies English to the
     * shared engine, because the language set right after construction in speakOut may come before
     * the engine is ready. The status value is not checked.
     */
    var textlistener: TextToSpeech.OnInitListener = object : TextToSpeech.OnInitListener {
        override fun onInit(status: Int) {
            if (tts != null) {
                tts!!.language = Locale.ENGLISH
            }
        }
    }



    /**
     * Runs once per incoming message, off the main thread. msg and Key are read first for every
     * route. The if-chain then compares Key against fixed values in order, and the first match
     * decides the route.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        LogStub.log(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sts"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qtz") + remoteMessage.data.keys.toString()
        )

        // A missing field gives null. The nullable String.equals(other, true) used below returns
        // false unless both sides are null, so a payload without Key matches none of the routing
        // values and falls to the final branch.
        msg = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}ux")]
        Key = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qty")]

        // Help-request route: it records the request id and user flag, then either notifies the
        // open request screen directly or posts a help notification.
        if (Key.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{z"), true)) {

            // Both values are stored before the checks below so that the log line and any
            // notification see this push's ids. If the fields are absent the values end in "null".
            HelpReqId = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qtx")];
            HelpUserFlg = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qt\u007f")];

            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qt~") +
                        RequestDetailsActivity.mInstance + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qt}")
                        + HelpReqId + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qt|") + HelpUserFlg
            )

            // A notification is posted when no RequestDetailsActivity instance is registered or
            // its window reports isActive false. Otherwise pushReceived is called on that screen
            // and no notification is shown.
            if (RequestDetailsActivity.mInstance != null) {
                if (!RequestDetailsActivity.mInstance!!.window.isActive) {
                    HelpReqId = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qtx")];
                    HelpUserFlg = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qt\u007f")];
                    sendNotification(msg, Key)
                } else {
                    if (RequestDetailsActivity.mInstance != null) {
                        RequestDetailsActivity.mInstance!!.pushReceived(RequestDetailsActivity.mInstance!!)
                    }
                }

            } else {
                HelpReqId = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qtx")];
                HelpUserFlg = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qt\u007f")];
                sendNotification(msg, Key)

            }
        } else if (Key.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qtr"), true)) {

            if (HelpMe_Remarks.instance != null) {
                sendNotification(msg, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqx"))
                HelpMe_Remarks.instance!!.getResult(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu{"),
                    applicationContext
                )
            } else {
                sendNotification(msg, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqx"))

            }

        } else if (Key.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqx"), true)) {

            // The received Key is passed through as the page, so MainActivity receives this
            // route's value in its extra.
            sendNotification(msg, Key)
        } else if (Key.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pzr"), true)) {

            sendNotification(msg, Key)
        } else {

            // Every field is assigned even when absent, so a key missing from this push becomes
            // null here. The previous push's value is not kept.
            CarName = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x")];
            UserToken = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")];
            DeviceCategory = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uys\u007f")];
            SoundAlerts = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{quz")];
            NightMode = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu")];
            AndroidSound = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{quy")];
            Vin = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu")];
            Sound = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qux")];
            AmberAuthToken = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")];
            CampaignId = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu\u007f")];
            LocationId = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~")];
            RefValue = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu}")];

            // An empty data map leaves every field above null and posts nothing.
            if (remoteMessage.data.size > 0) {
                // Without a message field, the whole map's toString, for example "{a=1, b=2}",
                // becomes the text, so the notification is never blank.
                msg = if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}ux")] != null)
                    remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}ux")].toString()
                else
                    remoteMessage.data.toString()

                // Each block re-reads a field already assigned above. A present value is stored as
                // the same string, so the fields end with this payload's values either way.
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu")] != null) {
                    val vin = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu")]
                    Vin = vin.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu}")] != null) {
                    val refValue = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu}")]
                    RefValue = refValue.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{quz")] != null) {
                    val soundAlerts =
                        remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{quz")]
                    SoundAlerts = soundAlerts.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")] != null) {
                    val amberToken = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")]
                    AmberAuthToken = amberToken.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uys\u007f")] != null) {
                    val deviceCategory =
                        remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uys\u007f")]
                    DeviceCategory = deviceCategory.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qty")] != null) {
                    val key = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qty")]
                    Key = key.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x")] != null) {
                    val carName = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x")]
                    CarName = carName.toString()

                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")] != null) {
                    val userToken = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")]
                    UserToken = userToken.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu\u007f")] != null) {
                    val campaignId = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu\u007f")]
                    CampaignId = campaignId.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~")] != null) {
                    val locationId = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~")]
                    LocationId = locationId.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu")] != null) {
                    val nightMode = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu")]
                    NightMode = nightMode.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qux")] != null) {
                    val sound = remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qux")]
                    Sound = sound.toString()
                }
                if (remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{quy")] != null) {
                    val androidSound =
                        remoteMessage.data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{quy")]
                    AndroidSound = androidSound.toString()
                }

                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sts"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu|") + remoteMessage.data.keys.toString()
                )


                LogStub.log(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sts"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qtz") + remoteMessage.data.keys.toString()
                )


                // Key is passed as the page. The callee stores it back into Key and uses it to
                // choose between the stored-details, plain, emergency and voice notifications.
                sendNotification(CarName, msg, Key)
            }
        }

        remoteMessage.notification

    }

    private fun handleNow() {
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qyr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qz{"))
    }

    /**
     * The title argument is not read. The outcome depends on page, Sound, AndroidSound and, on the
     * voice path, the phone's call state.
     */
    private fun sendNotification(
        title: String?,
        messageBody: String?,
        page: String?
    ) {
        val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sts")
        // Key is overwritten before anything else, so the comparisons below see the page argument
        // even when a caller passes something other than Key.
        Key = page

        try {
            // On O and later every channel except four ids is deleted on each call. Those four are
            // the ids created by showPushNotification_normal, showPushNotification_Emergency,
            // speakOut and the two-argument sendNotification. A new channel must be added to this
            // list or its channel will be deleted by the next push.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                val manager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
                val channels: List<NotificationChannel> = manager.notificationChannels
                for (channel in channels) {
                    if (channel.id != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qyx") && channel.id != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}{qyz"
                        ) && channel.id != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qz\u007f") && channel.id != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}{qzz"
                        )
                    ) {
                        manager.deleteNotificationChannel(channel.id)

                    }

                }
            }
        } catch (e: Exception) {

        }

        mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qz~") + msg)


        // First page value: the push's vehicle details are saved to private SharedPreferences
        // before a normal notification is posted.
        if (Key != null && Key == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qz}")) {
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qz|"))


            val sharedPreference = getSharedPreferences(mAmberUtils.PreferenceName, Context.MODE_PRIVATE)
            val editor = sharedPreference.edit()
            // If no login flag is stored, the helper default is compared instead, which affects
            // only the extra step-count write below.
            val FlagLogin = sharedPreference.getString(mAmberUtils.LOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.putString(mAmberUtils.CARNAME, CarName)
            editor.putString(mAmberUtils.VINNUMBER, Vin)
            editor.putString(mAmberUtils.AMBERAUTHTOKEN, AmberAuthToken)
            editor.putString(mAmberUtils.DEVICECATEGORY, DeviceCategory)
            editor.putString(mAmberUtils.USERTOKEN, UserToken)
            if (FlagLogin == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs|")) {

                editor.putString(mAmberUtils.CARNAME, CarName)
                editor.putString(mAmberUtils.STEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))

            }
            // commit writes synchronously on this thread, so the stored values are in place before
            // the notification can be tapped. Its boolean result is ignored.
            editor.commit()

            showPushNotification_normal(NOTIFICATION_ID, applicationContext, messageBody, null)

        } else if (Key != null && Key == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qzs")) {
            showPushNotification_normal(NOTIFICATION_ID, applicationContext, messageBody, null)

        } else {

            // A non-empty Sound chooses between the emergency notification, when it equals the
            // emergency value, and the spoken one.
            if (Sound != null && Sound!!.isNotEmpty()) {
                if (Sound == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{z")) {
                    showPushNotification_Emergency(
                        E_NOTIFICATION_ID,
                        applicationContext,
                        messageBody,
                        null
                    )
                } else {
                    val tm = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{{")) as TelephonyManager
                    // Any state other than idle (ringing or in a call) replaces AndroidSound.
                    // speakOut speaks only when AndroidSound equals the value tested in the next
                    // branch, so its check then compares against this replacement.
                    if (tm.callState != TelephonyManager.CALL_STATE_IDLE) {
                        AndroidSound = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                    }
                    speakOut()
                }
            } else if (AndroidSound != null && AndroidSound == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                if (Sound != null && Sound!!.isNotEmpty()) {
                    if (Sound == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{z")) {
                        showPushNotification_Emergency(
                            E_NOTIFICATION_ID,
                            applicationContext,
                            messageBody,
                            null
                        )
                        return
                    }
                }
                val tm = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{{")) as TelephonyManager
                if (tm.callState != TelephonyManager.CALL_STATE_IDLE) {

                    AndroidSound = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                }
                speakOut()

            } else {

                // Every other push falls back to a plain normal notification, whose id comes from
                // NOTIFICATION_ID and not from the 0 passed here.
                showPushNotification_normal(0, applicationContext, messageBody, null)

            }
        }
    }


    /**
     * Posts a notification on the voice channel and, when AndroidSound matches, speaks msg aloud
     * about two seconds later. The post uses V_NOTIFICATION_ID.
     */
    private fun speakOut() {

        val manager = applicationContext.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
        val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sts")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{x"))

            // No sound is set on this channel, so it gets the system default for a high-importance
            // channel.
            val mChannel = NotificationChannel(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qz\u007f"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{\u007f"),
                NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(
                mChannel
            )

        }
        //notifying users
        val mBuilder = NotificationCompat.Builder(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qz\u007f"))
            .setColor(applicationContext.resources!!.getColor(R.color.link_color)).setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(applicationContext.resources!!.getString(R.string.app_name))
            .setContentText(msg).setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setAutoCancel(true)


        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{~") + "***" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{}") + CarName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{|") + "***"
        )

        //Creates an explicit intent for an Activity in your app
        val resultIntent = Intent(
            applicationContext,
            MainActivity::class.java
        )
        // logTag holds the same helper value that the companion builders use as their first extra
        // key, so MainActivity receives the same key from voice notifications.
        resultIntent.putExtra(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pty"))

        resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{}"), Vin)
        resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{|"), AmberAuthToken)
        resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{s"), DeviceCategory)
        resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{r"), CarName)
        resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pt{"), UserToken)

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val stackBuilder = TaskStackBuilder.create(applicationContext)
        stackBuilder.addNextIntent(resultIntent)
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent sharing as the
        // companion builders.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        mBuilder.setContentIntent(resultPendingIntent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setSmallIcon(R.drawable.ic_launcher_trans)
        } else {
            mBuilder.setSmallIcon(R.drawable.ic_launcher)
        }
            mAmberUtils.Logcats(logTag, Sound + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{s"))

            // The previous engine is shut down before a new one is assigned, so the companion
            // field holds at most one engine.
            if (AndroidSound == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                tts?.shutdown()
                tts = TextToSpeech(applicationContext, textlistener)
                tts!!.language = Locale.ENGLISH
                // The two-second delay gives the new engine time to initialise. speak reads msg
                // when the timer fires, so a push arriving within those two seconds has its text
                // spoken instead. cancel ends the timer's thread after this single run.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        tts!!.speak(msg, TextToSpeech.QUEUE_FLUSH, null)
                        timer.cancel()

                    }
                }, 2000)

            }
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{r"))

            // Incremented after each post, so every spoken alert stays as its own notification.
            manager.notify(V_NOTIFICATION_ID, mBuilder.build())
            V_NOTIFICATION_ID++

        }



    /**
     * Loads the default alarm tone into a new looping MediaPlayer on the alarm stream. IOException
     * from setDataSource or prepare propagates to the caller.
     */
    @Throws(IOException::class)
    private fun silentNotification() {
        notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        mMediaPlayer = MediaPlayer()
        mMediaPlayer!!.setDataSource(applicationContext, notification)
        val audioManager =
            applicationContext.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{t}")) as AudioManager
        mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_ALARM)
        mMediaPlayer!!.prepare()
        mMediaPlayer!!.isLooping = true

        mMediaPlayer!!.setOnPreparedListener { mediaPlayer ->
            mMediaPlayer!!.seekTo(0)
            mMediaPlayer!!.start()

        }
    }

    /**
     * Posts help-request notifications that open MainActivity with the page, HelpReqId and
     * HelpUserFlg. Every caller passes msg as messageBody, so the collapsed text and the expanded
     * big text (which reads msg) match.
     */
    private fun sendNotification(messageBody: String?, page: String?) {
        val mNotificationManager =
            applicationContext.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qzz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qzy"), NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(mChannel)

        }


        //notifying users
        val mBuilder = NotificationCompat.Builder(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qzz")).setColor(
            applicationContext.resources!!.getColor(R.color.link_color)
        )
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(applicationContext.resources!!.getString(R.string.app_name))
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setAutoCancel(true)


        // Before O the sound and vibration are set on the notification itself; from O on they come
        // from the channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        }

        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setSmallIcon(R.drawable.ic_launcher_trans)
        } else {
            mBuilder.setSmallIcon(R.drawable.ic_launcher_trans)

        }
        //Creates an explicit intent for an Activity in your app
        val resultIntent = Intent(
            applicationContext,
            MainActivity::class.java
        )
        // The page is appended to a helper prefix, so a null page arrives in MainActivity as text
        // ending in "null", never as a missing extra.
        resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sts"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + page)

        resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{x"), HelpReqId)
        resultIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{\u007f"), HelpUserFlg)

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)


        val stackBuilder = TaskStackBuilder.create(applicationContext)
        stackBuilder.addNextIntent(resultIntent)
        // Unlike the other builders, which use request code 0, this uses the current
        // NOTIFICATION_ID. Each help notification therefore keeps its own PendingIntent and
        // extras: the first uses code 1, the next code 2. The counter is shared with
        // showPushNotification_normal.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            NOTIFICATION_ID,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        mBuilder.setContentIntent(resultPendingIntent)

        // The same value serves as request code and notification id, then is incremented, so the
        // next help or normal notification gets a new pair.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build())
        NOTIFICATION_ID++

    }


}
