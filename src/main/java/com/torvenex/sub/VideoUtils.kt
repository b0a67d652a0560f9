/*
 * Turns a document or media URI into a file-system path, and appends device and app build details
 * to a per-device log file in external storage. getFilePath maps provider document URIs either to
 * a storage path or to a MediaStore collection with a selection, then reads one column through the
 * content resolver or takes the URI path as it is. writeFile opens the append stream from
 * getLogStream and writes either the caller's text or the report from getInformation, which uses
 * toDateString, getVersionName and getVersionCode. Most literal strings come from StringDecryptor
 * at run time, and the writers swallow every failure.
 */
package com.torvenex.sub

import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.telnenor.security.StringDecryptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URISyntaxException
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Locale

class VideoUtils {
    @Throws(URISyntaxException::class)
    fun getFilePath(context: Context, uri: Uri): String? {
        // selection and selectionArgs stay null unless a media document sets them, so every other
        // URI is queried with no filter.
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        var finalUri = uri
        // Document URIs have to be resolved from KITKAT (Android 4.4) on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(
                context.applicationContext,
                uri
            )
        ) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // An id with nothing after the separator (a volume root) has no second piece once
                // trailing empty ones are dropped, and resolves to the storage directory itself.
                val split = docId.split(Regex(StringDecryptor.decrypt("~~s")))
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                // The path is the storage directory, a decrypted joiner, and the second piece of
                // the id; an id with no second piece adds an empty string.
                return Environment.getExternalStorageDirectory()
                    .toString() + StringDecryptor.decrypt("{rr") + split.getOrElse(1) { "" }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // A document id that is not a number makes the method return null at once; an id
                // such as 42 is added to the parsed base URI as its last path segment, and that
                // URI is then queried like any other.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse(StringDecryptor.decrypt("u{wy")),
                    id.toLongOrNull() ?: return null
                )
                finalUri = contentUri
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(Regex(StringDecryptor.decrypt("~~s")))
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                // The first piece of the id picks the MediaStore collection and the second becomes
                // the only selection argument, so the query targets one row of that collection; if
                // the first piece matches none of the three, finalUri keeps the document URI.
                val type = split[0]
                when (type) {
                    StringDecryptor.decrypt("u{w{") -> finalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    StringDecryptor.decrypt("u{wu") -> finalUri =
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                    StringDecryptor.decrypt("u{t}") -> finalUri =
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                selection = StringDecryptor.decrypt("u{t\u007f")
                selectionArgs = arrayOf(split[1])
            }
        }
        var data: String? = null
        // Only two schemes yield a path: the first goes through a content resolver query for one
        // column, the second takes the URI path directly; any other scheme returns null.
        if (StringDecryptor.decrypt("~zzx").equals(finalUri.scheme!!, ignoreCase = true)) {
            val column = StringDecryptor.decrypt("u{tx")
            val projection = arrayOf(column)
            // A null cursor, a missing column or any other failure is caught here and leaves data
            // null; with no rows moveToFirst is false and data also stays null, and only the first
            // row is ever read.
            try {
                val cursor: Cursor = context.contentResolver
                    .query(finalUri, projection, selection, selectionArgs, null)!!
                // use closes the cursor even when reading throws.
                cursor.use {
                    val columnIndex: Int = cursor.getColumnIndexOrThrow(column)
                    if (cursor.moveToFirst()) {
                        data = cursor.getString(columnIndex)
                    }
                }
            } catch (ignored: Exception) {
            }
        } else if (StringDecryptor.decrypt("~~ry").equals(finalUri.scheme!!, ignoreCase = true)) {
            data = finalUri.path
        }
        return data
    }

    /**
     * Each of these three tests compares the URI authority with one decrypted provider name; a
     * null authority never matches.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return StringDecryptor.decrypt("u{{u") == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return StringDecryptor.decrypt("u{{t") == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return StringDecryptor.decrypt("uzr|") == uri.authority
    }

    fun writeFile(context: Context) {
        try {
            // The stream is closed in finally so the file handle is released even if the write
            // fails; any exception, including one from opening the file, is dropped and never
            // reaches the caller.
            val outputLogStream = getLogStream(context)
            try {
                val log = getInformation(context)
                outputLogStream.write(log.toByteArray(Charset.forName(StringDecryptor.decrypt("uzry"))))
                outputLogStream.flush()
            } finally {
                outputLogStream.close()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Works like the no-argument writer but writes the caller's text instead of the device report.
     */
    fun writeFile(context: Context, log: String) {
        try {
            val outputLogStream = getLogStream(context)
            try {
                outputLogStream.write(log.toByteArray(Charset.forName(StringDecryptor.decrypt("uzry"))))
                outputLogStream.flush()
            } finally {
                outputLogStream.close()
            }
        } catch (e: Exception) {
        }
    }

    @Throws(IOException::class)
    fun getLogStream(context: Context): OutputStream {
        // Part of the model string is replaced before it goes into the file name, so each device
        // model writes to its own file.
        val model =
            Build.MODEL.replace(StringDecryptor.decrypt("y{w"), StringDecryptor.decrypt("~x{t"))
        // The decrypted prefix and suffix around the model form a format pattern whose placeholder
        // receives the package name.
        val fileName =
            String.format(StringDecryptor.decrypt("u{{y") + model + StringDecryptor.decrypt("u{{z"), context.packageName)
        val logFile = File(Environment.getExternalStorageDirectory(), fileName)
        if (!logFile.exists()) {
            logFile.createNewFile()
        }
        // Opening with append set keeps earlier entries; createNewFile only makes sure the file
        // exists first.
        return FileOutputStream(logFile, true)
    }

    fun getInformation(context: Context): String {
        val curTime = System.currentTimeMillis()
        // Each field is one line made of a decrypted label and its value, with a newline at both
        // ends so appended reports stay apart; build time and current time appear both as raw
        // milliseconds and as text from toDateString.
        return ("\n" + StringDecryptor.decrypt("u{ty") + Build.BOARD
                + "\n" + StringDecryptor.decrypt("u{tz") + Build.BOOTLOADER
                + "\n" + StringDecryptor.decrypt("u{t{") + Build.BRAND
                + "\n" + StringDecryptor.decrypt("u{tt") + Build.CPU_ABI
                + "\n" + StringDecryptor.decrypt("u{tu") + Build.CPU_ABI2
                + "\n" + StringDecryptor.decrypt("u{u|") + Build.DEVICE
                + "\n" + StringDecryptor.decrypt("u{u}") + Build.DISPLAY
                + "\n" + StringDecryptor.decrypt("u{u~") + Build.FINGERPRINT
                + "\n" + StringDecryptor.decrypt("u{u\u007f") + Build.HARDWARE
                + "\n" + StringDecryptor.decrypt("u{ux") + Build.HOST
                + "\n" + StringDecryptor.decrypt("u{uy") + Build.ID
                + "\n" + StringDecryptor.decrypt("u{uz") + Build.MANUFACTURER
                + "\n" + StringDecryptor.decrypt("u{u{") + Build.MODEL
                + "\n" + StringDecryptor.decrypt("u{ut") + Build.PRODUCT
                + "\n" + StringDecryptor.decrypt("u{uu") + Build.SERIAL
                + "\n" + StringDecryptor.decrypt("u{z|") + Build.TAGS
                + "\n" + StringDecryptor.decrypt("u{z}") + Build.TIME + " " + toDateString(
            Build.TIME
        )
                + "\n" + StringDecryptor.decrypt("u{z~") + Build.TYPE
                + "\n" + StringDecryptor.decrypt("u{z\u007f") + Build.USER
                + "\n" + StringDecryptor.decrypt("u{zx") + Build.VERSION.CODENAME
                + "\n" + StringDecryptor.decrypt("u{zy") + Build.VERSION.INCREMENTAL
                + "\n" + StringDecryptor.decrypt("u{zz") + Build.VERSION.RELEASE
                + "\n" + StringDecryptor.decrypt("u{z{") + Build.VERSION.SDK_INT
                + "\n" + StringDecryptor.decrypt("u{zt") + context.resources.configuration.locale.language
                + "\n" + StringDecryptor.decrypt("u{{|") + getVersionName(context)
                + "\n" + StringDecryptor.decrypt("u{{}") + getVersionCode(context)
                + "\n" + StringDecryptor.decrypt("u{{~") + curTime + " " + toDateString(curTime) + "\n")
    }

    fun toDateString(timeMilli: Long): String {
        val c = Calendar.getInstance()
        c.timeInMillis = timeMilli
        // Calendar months count from zero, hence the plus one: a time in March gives MONTH 2 and
        // prints 3. The fixed locale keeps number formatting independent of the device locale,
        // while the fields follow the default time zone.
        return String.format(
            Locale.CHINESE, StringDecryptor.decrypt("uzr\u007f"),
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH) + 1,
            c.get(Calendar.DAY_OF_MONTH),
            c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
            c.get(Calendar.MILLISECOND)
        )
    }

    /**
     * Returns null when the package lookup fails.
     */
    fun getVersionName(context: Context): String? {
        val manager = context.packageManager
        var name: String? = null
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            name = info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return name
    }

    /**
     * Returns 0 when the package lookup fails; otherwise it is the int versionCode field.
     */
    fun getVersionCode(context: Context): Int {
        val manager = context.packageManager
        var code = 0
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            code = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return code
    }
}
