/*
 * Bundles several unrelated callbacks into one class, and the integer given to the constructor
 * picks which branch each method runs. apply either wraps a throwable in a LockException (6),
 * tests whether a cursor has rows (7), joins column 0 blobs into one array (8) or encodes a
 * MetricsPayload. readFromJson builds a ReportFile for 13 and a BinaryImage otherwise. onToggled
 * acts only when switched on, and per type it sets a feature flag, requests settings, starts the
 * monitor or loads rules. The class keeps no state of its own beyond the type, so every effect
 * goes through the static objects it calls.
 */
package app.support

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.util.Base64
import android.util.JsonReader

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener
import com.google.firebase.components.ComponentRegistrar

import java.io.ByteArrayOutputStream
import java.io.IOException

import org.json.JSONException

import app.bridge.BridgeSettings
import app.bridge.SettingsCallback
import app.components.FailureListener
import app.components.RegistrarProcessor
import app.crash.BinaryImage
import app.crash.ReportEncoding
import app.crash.ReportFile
import app.encoding.PayloadEncoding
import app.errors.Errors
import app.events.ListenerEvent
import app.lock.LockException
import app.metrics.MetricsPayload
import app.monitor.Monitor
import app.profile.FeatureGate
import app.reports.ReportJsonTransform
import app.rules.RuleManager
import app.shield.CrashGuard
import app.storage.EventStore
import app.transform.Transport
import app.versions.LibraryVersions

/**
 * Several small callbacks in one class; [type] selects the behaviour of each method.
 */
class ResultMapper(val type: Int) : FeatureGate.Callback, RegistrarProcessor, EventStore.Function,
        LibraryVersions.Extractor, Transport.Transformer, ListenerEvent, ReportJsonTransform.ObjectParser,
        FailureListener {

    override fun apply(o: Any?): Any? {
        when (type) {
            6 -> {
                val e = o as Throwable;
                throw LockException("Timed out while trying to acquire the lock.", e)
            }
            7 -> {
                // The count check moves no row, so the cursor position is left as it was.
                val cursor = o as Cursor;
                return cursor.count > 0
            }
            8 -> {
                val cursor = o as Cursor;
                // Every blob is held until the loop ends, because the total length must be known
                // before the result array can be allocated.
                val rows = mutableListOf<ByteArray>()
                var rowLength = 0
                while (cursor.moveToNext()) {
                    // Column 0 of each row is read as a blob.
                    val rowBytes = cursor.getBlob(0)
                    rows.add(rowBytes)
                    rowLength += rowBytes.size
                }
                // With rows of 3 and 5 bytes, this allocates 8 bytes, and the second row is copied
                // starting at index 3. An empty cursor yields an empty array.
                val sequence = ByteArray(rowLength)
                var sequenceIndex = 0
                for (i in rows.indices) {
                    val rowBytes = rows[i]
                    System.arraycopy(rowBytes, 0, sequence, sequenceIndex, rowBytes.size);
                    sequenceIndex += rowBytes.size;
                }
                return sequence
            }
            else -> {
                val message = o as MetricsPayload
                val output = ByteArrayOutputStream()
                try {
                    // An IOException is swallowed, so the returned bytes hold whatever the encoder
                    // wrote before the failure, which may be nothing.
                    PayloadEncoding.ENCODER.encode(message, output)
                } catch (ignored: IOException) {
                }
                return output.toByteArray()
            }
        }
    }

    override fun readFromJson(reader: JsonReader): Any? {
        when (type) {
            13 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    // Unknown keys are skipped, so extra properties in the object do not break
                    // parsing.
                    when (reader.nextName()) {
                        "filename" -> {
                            filename = reader.nextString()
                            if (filename == null) {
                                throw NullPointerException("Null filename")
                            }
                        }
                        "contents" -> {
                            // The contents are stored as Base64 without line wraps and are decoded
                            // back to raw bytes here.
                            contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            if (contents == null) {
                                throw NullPointerException("Null contents")
                            }
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // The names of absent properties are collected so that a single exception lists
                // all of them. If both are absent, the message ends in ": filename contents".
                var missing = ""
                if (filename == null) {
                    missing += " filename"
                }
                if (contents == null) {
                    missing += " contents"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing");
                }
                return ReportFile(filename, contents)
            }
            else -> {
                // The builder is filled key by key, so the JSON properties may come in any order.
                // Validation of the result is left to build().
                val result = BinaryImage.Builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> {
                            val name = reader.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                            result.name = name
                        }
                        "size" -> result.size = reader.nextLong()
                        "uuid" -> result.uuid = String(Base64.decode(reader.nextString(), Base64.NO_WRAP), ReportEncoding.CHARSET)
                        "baseAddress" -> result.baseAddress = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return result.build()
            }
        }
    }

    override fun notifyDrmEvent(drmSessionEventListener: Any?) {
        when (type) {
            // Type 9 reports that a session was acquired, and every other type reports that keys
            // were restored.
            9 -> (drmSessionEventListener as DefaultDrmSessionEventListener).onDrmSessionAcquired()
            else -> (drmSessionEventListener as DefaultDrmSessionEventListener).onDrmKeysRestored()
        }
    }

    override fun getComponents(registrar: ComponentRegistrar): List<*> {
        // This delegates straight to the registrar, whatever the type.
        return registrar.getComponents()
    }

    override fun onToggled(isOn: Boolean) {
        when (type) {
            0 -> if (isOn) {
                Sdk.featureEnabled = true
            }
            2 -> if (isOn) {
                val tag = BridgeSettings.TAG
                val behavior = LoggingBehavior.APP_EVENTS
                try {
                    val callback = SettingsCallback()
                    // The path is the application id followed by the settings segment.
                    val request = ApiRequest(null, "/" + Sdk.getApplicationId() + "/cloudbridge_settings", null, HttpMethod.GET, callback)
                    // The tag has to be present before anything is logged.
                    tag as String
                    Sdk.isLoggingBehaviorEnabled(behavior)
                    // The request is sent only after the path has been built from the application
                    // id and the logging behaviour has been queried.
                    request.execute()
                } catch (e: JSONException) {
                    tag as String
                    // If a JSONException is raised while setting up or sending the request, it is
                    // logged through Errors instead of propagating.
                    Errors.stackTrace(e)
                    Sdk.isLoggingBehaviorEnabled(behavior)
                }
            }
            3 -> if (isOn) {
                // When CrashGuard has disabled the monitor, nothing is started. Any Throwable from
                // starting it is handed to CrashGuard rather than thrown to the caller.
                if (!CrashGuard.isDisabled(Monitor::class.java)) {
                    try {
                        // The started flag is set before start() runs, so it stays set even if
                        // start throws.
                        Monitor.started.set(true)
                        Monitor.start()
                    } catch (e: Throwable) {
                        CrashGuard.handle(Monitor::class.java, e)
                    }
                }
            }
            else -> if (isOn) {
                if (!CrashGuard.isDisabled(RuleManager::class.java)) {
                    try {
                        RuleManager.load()
                        // Rules are enabled only when loading produced at least one rule.
                        if (!RuleManager.rules.isEmpty()) {
                            RuleManager.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(RuleManager::class.java, e)
                    }
                }
            }
        }
    }

    override fun getMinSdkVersion(applicationContext: Context): String {
        val packageInfo = applicationContext.applicationInfo
        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices, or a
        // missing ApplicationInfo, get an empty string.
        if (packageInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return packageInfo.minSdkVersion.toString()
        }
        return "";
    }

    // Failures are ignored.
    override fun onFailure(exception: Exception) {
    }

}
