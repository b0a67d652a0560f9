/*
 * Runs the fragment's refresh observation for the upload task's code.
 */
package com.torvenex.helpme.ui.profile

internal class ImageUploadRefreshRunnable(private val task: ProfileFragment.ImageUploadTask) :
    Runnable {

    override fun run() {
        task.fragment.observeRefresh(task.code)
    }
}
