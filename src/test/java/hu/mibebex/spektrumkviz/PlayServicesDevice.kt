package hu.mibebex.spektrumkviz

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import com.google.android.gms.common.api.Status
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.dynamiclinks.internal.zzo as ShortDynamicLinkData
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the phone's Google Play services, which a real device has and Robolectric lacks: its push registration
 * service, which Firebase Messaging binds to for the device's token (each request gets a new token), and its Dynamic
 * Links service, which Firebase Dynamic Links binds to: it shortens a link under the link's domain prefix and resolves
 * the short links it made back to their long links. Play services and the Play Store carry Google's certificate as the
 * client library knows it, so that its availability check passes. Its other services (advertising id, measurement,
 * Google sign-in) are not here: binding them fails, and their callers go on without them.
 */
object PlayServicesDevice {
    private const val PACKAGE = "com.google.android.gms"
    private const val STORE = "com.android.vending"
    private const val BROKER = "com.google.android.gms.common.internal.IGmsServiceBroker"
    private const val BROKER_CALLBACKS = "com.google.android.gms.common.internal.IGmsCallbacks"
    private const val LINKS = "com.google.firebase.dynamiclinks.internal.IDynamicLinksService"
    private const val LINKS_CALLBACKS = "com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks"

    fun install() {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        val certificate = googleCertificate()
        packages.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            versionCode = 21_000_000
            longVersionCode = 21_000_000
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            @Suppress("DEPRECATION")
            signatures = arrayOf(certificate)
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        packages.installPackage(PackageInfo().apply {
            packageName = STORE
            @Suppress("DEPRECATION")
            signatures = arrayOf(certificate)
            applicationInfo = ApplicationInfo().apply { packageName = STORE }
        })
        val registration = Messenger(Handler(Looper.getMainLooper()) { request ->
            val reply = Message.obtain().apply {
                arg1 = request.arg1
                data = Bundle().apply { putBundle("data", Bundle().apply { putString("registration_id", "device-" + UUID.randomUUID()) }) }
            }
            request.replyTo.send(reply)
            true
        })
        addService("gcm.RegistrationService", "com.google.android.c2dm.intent.REGISTER", registration.binder)
        addService("dynamiclinks.DynamicLinksService", "com.google.firebase.dynamiclinks.service.START", broker(dynamicLinks()))
        for (action in listOf("ads.identifier.service.START", "measurement.START", "auth.api.signin.service.START")) {
            shadowOf(app).declareActionUnbindable("$PACKAGE.$action")
        }
    }

    /** A service of Play services that a bindService for its action (and Play services' package) reaches. */
    private fun addService(name: String, action: String, binder: IBinder) {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName(PACKAGE, "$PACKAGE.$name")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(action))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(action).setPackage(PACKAGE), service, binder)
    }

    /** Google's certificate, the first of the client library's own list of those it accepts for Play services. */
    private fun googleCertificate(): Signature {
        val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
        val bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(known[0])
        return Signature(bytes as ByteArray)
    }

    /** The Play services handshake: the bound service broker's getService (46) answers onPostInitComplete (1) with the service. */
    private fun broker(service: IBinder) = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code != 46) return super.onTransact(code, data, reply, flags)
            data.enforceInterface(BROKER)
            val callbacks = data.readStrongBinder()
            val answer = Parcel.obtain()
            answer.writeInterfaceToken(BROKER_CALLBACKS)
            answer.writeInt(0) // ConnectionResult.SUCCESS
            answer.writeStrongBinder(service)
            answer.writeInt(0) // no bundle
            callbacks.transact(1, answer, null, IBinder.FLAG_ONEWAY)
            answer.recycle()
            reply?.writeNoException()
            return true
        }
    }

    /**
     * The Dynamic Links service: createShortDynamicLink (2) answers onCreateShortDynamicLink (2) with a short link under
     * the domain prefix and keeps its long link; getDynamicLink (1) answers onGetDynamicLink (1) with the long link
     * behind a short link it made, or no link data.
     */
    private fun dynamicLinks(): IBinder {
        val longLinks = ConcurrentHashMap<String, String>()
        return object : Binder() {
            init { attachInterface(null, LINKS) } // the descriptor that the client checks; no local interface

            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                if (code != 1 && code != 2) return super.onTransact(code, data, reply, flags)
                data.enforceInterface(LINKS)
                val callbacks = data.readStrongBinder()
                val answer = Parcel.obtain()
                answer.writeInterfaceToken(LINKS_CALLBACKS)
                answer.writeInt(1)
                Status(0).writeToParcel(answer, 0)
                if (code == 2) {
                    data.readInt() // the request bundle is there
                    val request = Bundle.CREATOR.createFromParcel(data)
                    @Suppress("DEPRECATION")
                    val link = request.getBundle("parameters")!!.getParcelable<Uri>("link").toString()
                    val short = request.getString("domainUriPrefix") + "/" + Integer.toHexString(link.hashCode())
                    longLinks[short] = link
                    answer.writeInt(1)
                    ShortDynamicLinkData(Uri.parse(short), null, emptyList()).writeToParcel(answer, 0)
                } else {
                    val short: String? = data.readString() // the opening intent's data, none for a plain start
                    val link = short?.let { longLinks[it] }
                    answer.writeInt(if (link == null) 0 else 1)
                    link?.let { DynamicLinkData(short, it, 0, System.currentTimeMillis(), null, null).writeToParcel(answer, 0) }
                }
                callbacks.transact(code, answer, null, IBinder.FLAG_ONEWAY)
                answer.recycle()
                reply?.writeNoException()
                return true
            }
        }
    }
}
