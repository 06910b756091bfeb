package hu.mibebex.spektrumkviz

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Stand-in for the phone's Google Play services, which a real device has and Robolectric lacks: only its push
 * registration service, which Firebase Messaging binds to for the device's token. Each request gets a new token.
 */
object PlayServicesDevice {
    private const val PACKAGE = "com.google.android.gms"

    fun install() {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            versionCode = 21_000_000
            longVersionCode = 21_000_000
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        val service = ComponentName(PACKAGE, "$PACKAGE.gcm.RegistrationService")
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter("com.google.android.c2dm.intent.REGISTER"))
        val registration = Messenger(Handler(Looper.getMainLooper()) { request ->
            val reply = Message.obtain().apply {
                arg1 = request.arg1
                data = Bundle().apply { putBundle("data", Bundle().apply { putString("registration_id", "device-" + UUID.randomUUID()) }) }
            }
            request.replyTo.send(reply)
            true
        })
        shadowOf(app).setComponentNameAndServiceForBindService(service, registration.binder)
    }
}
