/*
 * Downloads a file over HTTP in the background and then hands it to another app through a
 * FileProvider content URI. DownloadFile stores the context and starts SendHttpRequestTask, which
 * shows a blocking progress HUD, streams the response into a file under the given directory, and
 * then, on the main thread, dismisses the HUD and calls showFile if a file was produced. mContext
 * is shared by the task and showFile, so DownloadFile must run before showPdf.
 */
package com.torvenex.sub

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import androidx.core.content.FileProvider
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class Downloader(var vid_ur: String) {
    /**
     * Only DownloadFile assigns this, and every later use goes through !!, so it has to be set
     * first.
     */
    private var mContext: Context? = null
    val mAmberUtils= AmberUtils()
    init {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{qx"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{qx")+vid_ur)
    }

    fun DownloadFile(context: Context?, fileURL: String?, directory: File, filename: String) {
        mContext = context
        val rootPath = directory.absolutePath
        val fileName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + filename
        // AsyncTask runs onPreExecute on the calling thread, doInBackground on a worker thread and
        // onPostExecute on the main thread, so call this from the main thread.
        SendHttpRequestTask(fileURL, rootPath, fileName).execute()

    }

    fun showPdf(filename: String) {
        // The path is the external storage root, then a fixed segment, then filename, and this
        // relies on mContext already being set.
        showFile(File(Environment.getExternalStorageDirectory().toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{qt") + filename))
    }

    private fun showFile(file: File) {
        mContext!!.packageManager
        val intent = Intent()
        intent.action = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{qu")
        // getUriForFile throws IllegalArgumentException when the file is outside the paths this
        // FileProvider authority shares; the authority is the package name plus a fixed suffix and
        // must match the provider declaration.
        val uri = FileProvider.getUriForFile(mContext!!, mContext!!.packageName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v|"), file)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v}"), uri)
        intent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~t")
        intent.setDataAndType(uri, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v~"))
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vx"))
        intent.data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vy"))
        intent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rz")
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Nothing here catches ActivityNotFoundException, so when no app takes the intent it
        // propagates to onPostExecute's caller.
        mContext!!.startActivity(intent)
    }

    /**
     * Downloading file in background thread
     */
    private inner class SendHttpRequestTask(private val downloadUrl: String?, private val apkStorage: String, private val downloadFileName: String) : AsyncTask<String, Void, String>() {
        /**
         * Non-null only after a completed download, because the catch block resets it. AsyncTask
         * makes the value written in doInBackground visible in onPostExecute.
         */
        private var outputFile: File? = null
        private var mProgressHUD: ProgressHUD? = null

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(mContext!!, mContext!!.resources.getString(R.string.str_Loading_dot), true, true)
            // Because the HUD is not cancelable, it stays on screen until onPostExecute dismisses
            // it.
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Downloading file in background thread
         */
        override fun doInBackground(vararg strings: String): String {
            val messagePrefix=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uspt")
            val logTag=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
            val statusTag=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uspu")
            try {
                // A null or malformed downloadUrl throws MalformedURLException here, and the catch
                // below turns that into a null outputFile.
                val url = URL(downloadUrl)//Create Download URl
                val c = url.openConnection() as HttpURLConnection//Open Url Connection
                c.requestMethod = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("tzt")//Set Request Method
                c.connect()//connect the URL Connection
                // A non-OK status is only logged. For codes of 400 and above, reading inputStream
                // then throws, so a 404 ends in the catch after FileOutputStream has already
                // emptied the file.
                if (c.responseCode != HttpURLConnection.HTTP_OK) {
                    mAmberUtils.Logcats(statusTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usq|") + c.responseCode + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + c.responseMessage)
                }
                // The output name here is a constant, and this same file is opened afterwards.
                outputFile = File(apkStorage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                mAmberUtils.Logcats(logTag,messagePrefix + outputFile!!)

                if (!outputFile!!.exists()) {
                    outputFile!!.createNewFile()
                    mAmberUtils.Logcats(statusTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usq}"))
                }
                val fos = FileOutputStream(outputFile)//Get OutputStream for NewFile Location
                fos.use {
                    val `is` = c.inputStream//Get InputStream for connection
                    `is`.use {
                        // Each pass writes only bytesRead bytes, since a read may fill part of the
                        // buffer; a 2500-byte body can arrive as 1024, 1024 and 452, followed by
                        // -1.
                        val buffer = ByteArray(1024)//Set buffer
                        var bytesRead = 0//init length
                        while (`is`.read(buffer).also { bytesRead = it } != -1) {
                            fos.write(buffer, 0, bytesRead)//Write new file
                        }

                        // After the loop bytesRead is always -1, the end-of-stream marker, not a byte count.
                        mAmberUtils.Logcats(logTag,messagePrefix + bytesRead)

                        //Close all connection after doing task
                        fos.close()
                        `is`.close()
                    }
                }
            } catch (e: Exception) {

                //Read exception if something went wrong
                outputFile = null
                // Any connect, read or write failure lands here, and clearing outputFile keeps
                // onPostExecute from opening a partial or missing file.
                mAmberUtils.Logcats(statusTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usq~") + e.message)
            }
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xzp")
        }

        /**
         * Dismissing progress bar and opening the file
         */
        override fun onPostExecute(result: String) {
            //Dismiss the progress dialog after the file has been downloaded

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // Opens the file only when the download succeeded.
            outputFile?.let { showFile(it) }
        }
    }
}
