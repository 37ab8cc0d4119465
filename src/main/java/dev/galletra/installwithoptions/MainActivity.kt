/*
 * Lets the user pick APK files, review and trim the list, then install them together in one
 * PackageInstaller session. Picked uris go into `files`, and whenever that list is non-empty a
 * dialog lists them by display name. OK runs `install`, which copies every file into a new
 * session, clears the list and commits. The session's status comes back as a broadcast to
 * `receiver`, which either opens the system confirmation screen or clears `installing` to hide the
 * progress overlay.
 */
package dev.galletra.installwithoptions

import android.app.PendingIntent
import android.content.*
import android.content.pm.PackageInstaller.*
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import dev.galletra.installwithoptions.`ComposableSingletons$MainActivityKt` as S
import dev.galletra.installwithoptions.components.Footer

class MainActivity : ComponentActivity() {
    private val files = mutableStateListOf<Uri>()
    private var installing by mutableStateOf(false)
    /**
     * Picker results are appended, so picking again adds to the list, and the same uri can appear
     * twice; a cancelled pick adds nothing.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { files.addAll(it) }
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing status counts as failure. A pending user action keeps `installing` true
            // until a later broadcast brings a final status.
            if (intent.getIntExtra(EXTRA_STATUS, STATUS_FAILURE) == STATUS_PENDING_USER_ACTION) {
                startActivity(intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))
            } else installing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action is the package name, the same action the commit's PendingIntent sends, so
        // session status reaches only this receiver; it is unregistered in onDestroy.
        registerReceiver(receiver, IntentFilter(packageName), RECEIVER_NOT_EXPORTED)
        setContent {
            Column {
                Button(onClick = { pick.launch(arrayOf("application/vnd.android.package-archive")) }, content = S.installLabel)
                Footer()
            }
            if (files.isNotEmpty()) AlertDialog(
                onDismissRequest = { files.clear() },
                confirmButton = { TextButton(onClick = { install() }, content = S.okLabel) },
                title = S.selectedFilesTitle,
                text = {
                    Column {
                        for (uri in files) Row {
                            // Keyed on the uri, so the content query runs once per file, not on
                            // every recomposition.
                            Text(remember(uri) { name(uri) })
                            // `remove` drops the first equal uri, so one duplicate stays.
                            IconButton(onClick = { files.remove(uri) }, content = S.removeIcon)
                        }
                    }
                },
            )
            AnimatedVisibility(installing, content = S.progressOverlay)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Falls back to the last path segment when no cursor comes back, e.g. file:/b.apk shows as
     * b.apk.
     */
    private fun name(uri: Uri) = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { it.moveToFirst(); it.getString(0) } ?: uri.lastPathSegment.orEmpty()

    private fun install() {
        installing = true
        val installer = packageManager.packageInstaller
        val id = installer.createSession(SessionParams(SessionParams.MODE_FULL_INSTALL))
        installer.openSession(id).use { session ->
            files.forEachIndexed { i, uri ->
                contentResolver.openInputStream(uri)!!.use { input -> session.openWrite("$i.apk", 0, -1).use { input.copyTo(it) } }
            }
            files.clear()
            // Using the session id as request code gives each commit its own PendingIntent, and
            // FLAG_MUTABLE lets the installer add the status extras.
            session.commit(PendingIntent.getBroadcast(this, id, Intent(packageName).setPackage(packageName), PendingIntent.FLAG_MUTABLE).intentSender)
        }
    }
}
