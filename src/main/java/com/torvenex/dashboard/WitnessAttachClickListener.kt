/*
 * Handles the witness attachment button on Activity_Incident_Form. Without the permission being
 * checked, it only calls requestPermissions with request code 0, and that click does nothing more
 * here. With the permission, it sets attachment_click_flag and vidclicked. If str_witness_url
 * equals the compared value, it offers voice, image or video pickers, and their results return to
 * the activity under PICK_VOICE_ATTACHMENT, PICK_IMAGE_ATTACHMENT or PICK_VIDEO_ATTACHMENT.
 * Otherwise it shows the str_wit_attach_del_file toast instead.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import android.view.View

class WitnessAttachClickListener(private val activity: Activity_Incident_Form) : View.OnClickListener {
    override fun onClick(v: View) {
        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    arrayOf(permission),
                    0)
        } else {
            // Both flags are set on every click that has the permission, including clicks that end
            // in the toast branch.
            activity.attachment_click_flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            activity.vidclicked = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (activity.str_witness_url == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getResources().getString(R.string.str_wit_attach_tit_Select))
                val options = arrayOf(
                        activity.getResources().getString(R.string.str_wit_attach_tit_Voice),
                        activity.getResources().getString(R.string.str_wit_attach_tit_Image),
                        activity.getResources().getString(R.string.str_wit_attach_tit_Video))
                // which is the index of the tapped entry in options, so the branches must follow
                // the array order: 0 voice, 1 image, 2 video.
                builder.setItems(options) { dialog, which ->
                    var intent: Intent? = null
                    when (which) {
                        0 -> {
                            // Voice picking starts the intent directly, without the chooser that
                            // the image and video options use.
                            intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                            activity.startActivityForResult(intent, activity.PICK_VOICE_ATTACHMENT)
                        }
                        1 -> {
                            intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            // The type, the boolean extra and the action set here finish the
                            // intent before it is wrapped. setAction replaces the action given to
                            // the constructor.
                            intent!!.setType(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            intent!!.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), false)
                            intent!!.setAction(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            // The request code belongs to this startActivityForResult call on the
                            // chooser, so the picked image still comes back under
                            // PICK_IMAGE_ATTACHMENT.
                            activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.str_Select_Picture)), activity.PICK_IMAGE_ATTACHMENT)
                        }
                        2 -> {
                            intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                            activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.str_Select_Video)), activity.PICK_VIDEO_ATTACHMENT)
                        }
                    }
                }
                val dialog = builder.create()
                dialog.show()
            } else {
                // Shown whenever str_witness_url differs from the compared value, so no picker
                // opens in that case.
                Toast.makeText(activity, activity.getResources().getString(R.string.str_wit_attach_del_file), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
