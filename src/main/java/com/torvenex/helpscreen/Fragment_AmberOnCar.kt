/*
 * Shows one help page where the user can switch the camera's flash mode between two values and
 * then move on. onCreateView picks a theme from stored preferences, inflates the layout, wires the
 * continue and torch buttons, and warns when the device lacks a camera feature. Torch taps go
 * through onToggleClicked, which opens the camera on demand and flips its flash mode. onStop
 * releases the camera, so the camera field is state shared by these two methods. The continue
 * button either pages the host Activity_HelpScreen forward or starts Activity_IndexScreen in a new
 * task, depending on two stored preference values.
 */
package com.torvenex.helpscreen

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ToggleButton

import androidx.fragment.app.Fragment

import com.torvenex.R
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.signup.Activity_IndexScreen
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * position is this page's index in the host pager; continuing moves to position + 1, so page 2
 * leads to page 3.
 */
class Fragment_AmberOnCar(internal var position: Int = 0) : Fragment() {
    val mAmberUtils = AmberUtils()
    private var _context: Context? = null
    private var img_torch: ImageView? = null
    private var tgb_torch: ToggleButton? = null
    /**
     * Stays null until the first torch tap and is set back to null in onStop, so a later tap opens
     * the camera again.
     */
    private var camera: Camera? = null
    internal lateinit var llt_continue: LinearLayout
    private var settings: SharedPreferences? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The same preference file feeds both the theme choice here and the continue handler
        // below.
        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)!!

        // Each branch re-reads THEME_POSITION with the same default and compares it with one of
        // five values. The first match picks its style, and any unmatched value falls through to
        // Default_Theme.
        if (settings!!.getString(
                mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
        ) {
            context!!.setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(
                mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
        ) {
            context!!.setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(
                mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
        ) {
            context!!.setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(
                mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
        ) {
            context!!.setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(
                mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
        ) {
            context!!.setTheme(R.style.Blue_Theme)
        } else {
            context!!.setTheme(R.style.Default_Theme)
        }
        // Inflation happens only after the theme has been set above.
        val rootView = inflater.inflate(R.layout.fragment_amberon_car, container, false)
        val ll =  rootView as ViewGroup
        _context = activity!!.applicationContext
        llt_continue = ll.findViewById(R.id.llt_continue)
        // The host activity must be an Activity_HelpScreen, because both paging branches cast to
        // it.
        llt_continue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpy"),
                    settings!!.getString(mAmberUtils.CARFROM, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                )
                // An empty CARFROM skips the waiting-flag check entirely and simply advances the
                // pager.
                if (settings!!.getString(mAmberUtils.CARFROM, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.length > 0) {
                    // The flag is compared with the same value used as its default, so a missing
                    // key also counts as a match and advances the pager.
                    if (settings!!.getString(
                            mAmberUtils.AMBER_WAITINGFLAG,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                        ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    ) {
                        (activity as Activity_HelpScreen).getViewPager().setCurrentItem(position + 1, true)
                    } else {
                        // Otherwise this help flow ends: Activity_IndexScreen is started with one
                        // extra, and the host activity is finished.
                        var intent = Intent(getActivity(), Activity_IndexScreen::class.java)
                        intent.putExtra(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq~"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq\u007f")
                        )
                        // Clearing the task removes the help screens from the back stack, so Back
                        // from the index screen cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        val editor: SharedPreferences.Editor = settings!!.edit()
                        editor.putString(mAmberUtils.LOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq|"))
                        // commit writes LOGINFLAG synchronously, so the value is stored before the
                        // activity finishes.
                        editor.commit()
                        getActivity()!!.finish()
                    }
                }
                else {
                    (activity as Activity_HelpScreen).getViewPager().setCurrentItem(position + 1, true)
                }
            }
        })

        tgb_torch = ll.findViewById(R.id.tgb_torch)
        tgb_torch!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onToggleClicked(v)
            }
        })


        // This is only a warning: the view is still returned, and torch taps later go through
        // onToggleClicked's own checks.
        val pm = context!!.packageManager
        if (!isCameraSupported(pm)) {
            val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
            alertDialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rz|"))
            alertDialog.setMessage(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rzs"))
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                resources.getString(R.string.str_OK),
                DialogInterface.OnClickListener { dialog, which ->
                })
            alertDialog.show()
        }

        return ll
    }

    override fun onStop() {
        super.onStop()
        // Releasing here frees the camera for other apps whenever the fragment stops; the null
        // check covers the case where the torch was never tapped.
        if (camera != null) {
            camera!!.release()
            camera = null
        }
    }

fun onToggleClicked(view: View) {
        // The camera is opened lazily on the first tap and kept until onStop.
        // No back camera, or one held by another app, leaves camera null: the no-flash dialog shows.
        if (camera == null) {
            camera = try { Camera.open() } catch (e: RuntimeException) { null }
        }
        val pm = context!!.packageManager
        // p is null when no camera could be opened, and that case shows the dialog below just like
        // a device without the flash feature.
        val p = camera?.parameters
        if (p != null && isFlashSupported(pm)) {
            (view as ToggleButton).isChecked

            // A mode equal to the first value is switched to the second and the preview is
            // started. A mode equal to the second is switched back to the first and the preview is
            // stopped.
            val flash = p.flashMode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r{z")
            if (flash) {
                p.flashMode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yr\u007f")
                // Setting the background before applying the parameters keeps the button image in
                // step even if the parameter call throws.
                tgb_torch!!.setBackgroundResource(R.drawable.help_torch)
                camera!!.parameters = p
                camera!!.startPreview()
            } else if (p.flashMode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yr\u007f")) {
                p.flashMode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r{z")
                tgb_torch!!.setBackgroundResource(R.drawable.help_torch_unselect)
                camera!!.parameters = p
                camera!!.stopPreview()
            }

        } else {
            // Unchecking undoes the toggle's own state change from this tap, so the button does
            // not look switched on when nothing happened.
            tgb_torch!!.isChecked = false
            val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
            alertDialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r{y"))
            alertDialog.setMessage(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r{x"))
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                resources.getString(R.string.str_OK),
                DialogInterface.OnClickListener { dialog, which ->
                })
            alertDialog.show()
        }
    }

    /**
     * Both checks ask PackageManager.hasSystemFeature with a feature name and read nothing from
     * the camera itself.
     */
    private fun isFlashSupported(pm: PackageManager): Boolean {
        return pm.hasSystemFeature(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rz~"))
    }

    private fun isCameraSupported(pm: PackageManager): Boolean {
        return pm.hasSystemFeature(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zzu"))
    }

    companion object {
        fun newInstance(str: String): Fragment? {
            return null
        }
    }
}
