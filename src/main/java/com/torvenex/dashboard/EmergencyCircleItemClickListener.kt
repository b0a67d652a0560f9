/*
 * Handles taps on the emergency circle menu of Activity_Emergency_Circle1 and turns each one into
 * a dialog, a toast, a new activity or finish(). Every decision reads stored settings through
 * activity.settings and compares them with strings returned by
 * q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7, first on device type and device category,
 * then on the tapped button's hint text. The engine and trace paths share one pattern. They reset
 * activity.position, build a non-cancelable dialog from dialog_alert, fill its pager from a stored
 * JSON warning list, wire the listeners to it and only then show it. State such as position,
 * array, str_king and mDialog lives on the activity, so the listeners built here reach it through
 * this object.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.renrafen.utils.NonSwipeableViewPager
import com.torvenex.R
import com.imangazaliev.circlemenu.CircleMenu
import com.imangazaliev.circlemenu.CircleMenuButton
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONArray
import org.json.JSONException

/**
 * Item click listener for CircleMenu buttons in Activity_Emergency_Circle1.
 */
class EmergencyCircleItemClickListener(
    val activity: Activity_Emergency_Circle1
) : CircleMenu.OnItemClickListener {
    /**
     * Clears the menu animation, then dispatches in two stages. Device type picks the full menu or
     * the reduced one, and in the reduced case device category narrows it further. Within each
     * branch, an else-if chain on getHintText() picks the action. A hint that matches no literal
     * does nothing beyond the clear and, in the full branch, the log call.
     */
    override fun onItemClick(circleMenuButton: CircleMenuButton) {
        // This runs before any branch, so every tap clears the menu animation, even one whose hint
        // matches no case.
        activity.circleMenu!!.clearAnimation()

        // Only this exact device type string gets the full menu. Any other value, including a
        // missing one, falls to the else branch near the end.
        if (activity.deviceType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p~x")) {
            activity.mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrux") +
                        activity.settings!!.getString(
                            activity.mAmberUtils.REMOTEENGINEIMMOBFLAG,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                        )
            )

            // Each else-if compares the hint with a different literal, and only the first match
            // runs.
            if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y~")) {

                // The flag counts as enabled for every stored value except the one compared
                // string. An absent key returns its default, which is judged by the same test.
                val immobilizerEnabled =
                    activity.settings!!.getString(
                        activity.mAmberUtils.REMOTEENGINEIMMOBFLAG,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")

                // With the flag enabled, the button leads to the engine dialogs. Otherwise it
                // leads to the subscription and trace checks below.
                if (immobilizerEnabled) {
                    // State picks between the engine-off and engine-on paths. The button
                    // background is set before any other check, so it changes even when a toast or
                    // customdialog follows instead of a dialog.
                    if (activity.state == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                        activity.btn_engine_on!!.setBackgroundResource(R.drawable.engine_off_circle)

                        // One fleet type skips the engine dialogs and goes to
                        // mAmberUtils.customdialog instead.
                        if (activity.settings!!.getString(activity.mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) !=
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {

                            if (activity.state == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                                Toast.makeText(
                                    activity.applicationContext,
                                    activity.resources.getString(R.string.tst_Car_Engine_already_Disabled),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // position lives on the activity, not the dialog. It is reset to 0
                                // for each new dialog so a value left by an earlier dialog does
                                // not carry over.
                                activity.position = 0
                                // setCancelable(false) keeps back presses and outside touches from
                                // dismissing it by default, so back handling is left to the key
                                // listener set next.
                                val mDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                                mDialog.setContentView(R.layout.dialog_alert)
                                mDialog.setTitle(activity.resources.getString(R.string.str_Title_dot))
                                mDialog.setCancelable(false)

                                // The key listener gets this object and reaches the activity
                                // through its activity property.
                                mDialog.setOnKeyListener(EngineOffKeyListener(this))

                                // These unchecked casts throw if dialog_alert lacks a view with
                                // that id or it has another type.
                                val tv_cancel = mDialog.findViewById(R.id.tv_cancel) as TextView
                                val tv_next = mDialog.findViewById(R.id.tv_next) as TextView
                                val mDialogEditText = mDialog.findViewById(R.id.edt_password) as EditText
                                val mViewPager = mDialog.findViewById(R.id.viewpager) as NonSwipeableViewPager

                                // Prepare warnings
                                val array_ = activity.settings!!.getString(activity.mAmberUtils.SOS_WarningOff, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                // The adapter is set only if the whole warning list parses.
                                // Malformed JSON, or an element missing the field, throws
                                // JSONException and no dialog is shown. An empty array gives an
                                // adapter over an empty list.
                                try {
                                    // The parsed array is stored on the activity, where it
                                    // outlives this call. Each element must be an object that has
                                    // the field named by the literal on the next lines.
                                    activity.array = JSONArray(array_)
                                    val list = ArrayList<String>()
                                    for (i in 0 until activity.array!!.length()) {
                                        // The list keeps array order. For example, an array of two
                                        // objects gives a list of two strings, the first element's
                                        // field value first.
                                        list.add(activity.array!!.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")))
                                    }

                                    // MyPagerAdapter is an inner class of the activity, so it is
                                    // created through the activity instance.
                                    mViewPager.setAdapter(activity.MyPagerAdapter(activity, list))
                                } catch (e: JSONException) {
                                    // This returns after the background and position have already
                                    // changed, and the dialog stays unshown with no message.
                                    return
                                }

                                // Cancel and Next share this listener and the dialog. Next also
                                // gets the pager and password field, and the page listener gets
                                // the same field, so all three act on one dialog's views.
                                tv_cancel.setOnClickListener(EngineOffCancelListener(this, mDialog))
                                tv_next.setOnClickListener(EngineOffNextListener(this, mViewPager, mDialogEditText, mDialog))
                                mViewPager.addOnPageChangeListener(EngineOffPageListener(this, mDialogEditText))
                                // show() comes last, after the adapter and every listener are in
                                // place.
                                mDialog.show()
                            }
                        } else {
                            // The fleet type excluded above gets this dialog in place of the
                            // engine flow.
                            activity.mAmberUtils.customdialog(activity.settings!!, activity)
                        }

                    } else {
                        // Engine-on path: it mirrors the off path but uses the warning-on list,
                        // the EngineOn listeners and a literal title.
                        activity.btn_engine_on!!.setBackgroundResource(R.drawable.engine_on_circle)
                        if (activity.settings!!.getString(activity.mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) !=
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {

                            if (activity.state == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                                Toast.makeText(
                                    activity.applicationContext,
                                    activity.resources.getString(R.string.tst_Car_Engine_already_Enabled),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Logs the raw warning-on JSON before it is parsed below.
                                activity.mAmberUtils.Logcats(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                                            activity.settings!!.getString(activity.mAmberUtils.SOS_WarningOn, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                )
                                activity.position = 0

                                val mDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                                mDialog.setContentView(R.layout.dialog_alert)
                                // Unlike the off path, the title comes from a literal rather than
                                // a string resource.
                                mDialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wy}"))
                                mDialog.setCancelable(false)

                                mDialog.setOnKeyListener(EngineOnKeyListener(this))

                                val tv_cancel = mDialog.findViewById(R.id.tv_cancel) as TextView
                                val tv_next = mDialog.findViewById(R.id.tv_next) as TextView
                                val mDialogEditText = mDialog.findViewById(R.id.edt_password) as EditText
                                val mViewPager = mDialog.findViewById(R.id.viewpager) as NonSwipeableViewPager

                                // Prepare warnings
                                val array_ = activity.settings!!.getString(activity.mAmberUtils.SOS_WarningOn, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                // The same parsing rule as the off path: any JSONException shows
                                // no dialog.
                                try {
                                    // As in the off path, the array is kept on the activity and
                                    // every element needs the named field.
                                    activity.array = JSONArray(array_)
                                    val list = ArrayList<String>()
                                    for (i in 0 until activity.array!!.length()) {
                                        list.add(activity.array!!.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")))
                                    }

                                    mViewPager.setAdapter(activity.MyPagerAdapter(activity, list))
                                } catch (e: JSONException) {
                                    return
                                }

                                // The EngineOn aliases at the end of this document name the
                                // classes built here.
                                tv_cancel.setOnClickListener(EngineOnCancelListener(this, mDialog))
                                tv_next.setOnClickListener(EngineOnNextListener(this, mViewPager, mDialogEditText, mDialog))
                                mViewPager.addOnPageChangeListener(EngineOnPageListener(this, mDialogEditText))
                                mDialog.show()
                            }
                        } else {
                            activity.mAmberUtils.customdialog(activity.settings!!, activity)
                        }

                    }
                } else {
                    // Reached when the immobilizer flag equals the compared string. The
                    // subscription flag is compared case-sensitively, and a null from getString
                    // compares unequal, so it goes to the final else.
                    if (activity.settings!!.getString(activity.mAmberUtils.SHIELDSUBSCRIPTIONFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = false)) {
                        if (activity.settings!!.getString(activity.mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                            // In one state the trace dialog opens. In any other state,
                            // TraceCommandAlert is shown instead.
                            if (activity.state == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                                activity.mAmberUtils.Logcats(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                                            activity.settings!!.getString(activity.mAmberUtils.SOS_WarningOn, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                )
                                // As in the engine paths, position is reset for the new dialog.
                                activity.position = 0

                                val mDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                                mDialog.setContentView(R.layout.dialog_alert)
                                mDialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wy}"))
                                mDialog.setCancelable(false)

                                // The trace dialog uses the Trace aliases. Its pager also reads
                                // the warning-on list, as the engine-on path does.
                                mDialog.setOnKeyListener(TraceKeyListener(this))

                                val tv_cancel = mDialog.findViewById(R.id.tv_cancel) as TextView
                                val tv_next = mDialog.findViewById(R.id.tv_next) as TextView
                                val mDialogEditText = mDialog.findViewById(R.id.edt_password) as EditText
                                val mViewPager = mDialog.findViewById(R.id.viewpager) as NonSwipeableViewPager

                                // Prepare warnings
                                val array_ = activity.settings!!.getString(activity.mAmberUtils.SOS_WarningOn, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                                // A parse failure shows no dialog, as in the engine paths.
                                try {

                                    // The same parsing rule as above. Elements without the named
                                    // field throw JSONException, and nothing is shown.
                                    activity.array = JSONArray(array_)
                                    val list = ArrayList<String>()
                                    for (i in 0 until activity.array!!.length()) {
                                        list.add(activity.array!!.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")))
                                    }
                                    mViewPager.setAdapter(activity.MyPagerAdapter(activity, list))

                                } catch (e: JSONException) {
                                    return
                                }

                                // Next gets the pager, password field and dialog, so it can act on
                                // what this dialog shows.
                                tv_cancel.setOnClickListener(TraceCancelListener(this, mDialog))
                                tv_next.setOnClickListener(TraceNextListener(this, mViewPager, mDialogEditText, mDialog))
                                mViewPager.addOnPageChangeListener(TracePageListener(this, mDialogEditText))
                                mDialog.show()
                            } else {
                                // Logs with fixed strings before falling back to the activity's
                                // trace alert.
                                activity.mAmberUtils.Logcats(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zru\u007f")
                                )
                                // TraceCommandAlert receives both the activity and its settings.
                                activity.TraceCommandAlert(activity, activity.settings!!)
                            }
                        } else {
                            activity.mAmberUtils.customdialog(activity.settings!!, activity)
                        }
                    } else {
                        // Without a matching subscription value, the tap always ends in
                        // TraceCommandAlert, whatever the fleet type or state.
                        activity.mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zru~")
                        )
                        activity.TraceCommandAlert(activity, activity.settings!!)
                    }

                }
            } else if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vx")) {
                // The incident form opens for every flag value except the compared string. A
                // missing key is judged through its default.
                if (activity.settings!!.getString(activity.mAmberUtils.INCIDENTREPORTFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) !=
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    // The intent is built from the application context but started from the
                    // activity.
                    val incidentFormIntent = Intent(activity.applicationContext, Activity_Incident_Form::class.java)
                    activity.startActivity(incidentFormIntent)
                } else {
                    // The alert is shown first. The delayed runnable below is posted only after
                    // that call returns.
                    activity.TraceCommandAlert(activity, activity.settings!!)
                    // A Handler made on the click thread posts to that thread's looper. After 200
                    // ms, OpenCircleMenuRunnable runs with the trace alert already showing.
                    Handler().postDelayed(OpenCircleMenuRunnable(this), 200)
                }
            } else if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y\u007f")) {

                // Recovery button: logs the recovery provider phone, using a different default
                // than the assignment on the next line.
                activity.mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uu\u007f"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                            activity.settings!!.getString(activity.mAmberUtils.SOS_RecoveryProviderPhone, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                )
                // str_king is stored with its own default, so when the key is missing the stored
                // value and the logged value can differ.
                activity.str_king = activity.settings!!.getString(activity.mAmberUtils.SOS_RecoveryProviderPhone, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                // Recovery is offered for every flag value except the compared string. Otherwise
                // TraceCommandAlert is shown.
                if (activity.settings!!.getString(activity.mAmberUtils.VEHICLERECOVERY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) !=
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                    // The default passed is the same literal that the result is compared with, so
                    // an absent status key takes the show-dialog branch.
                    if (activity.settings!!.getString(activity.mAmberUtils.SOS_VehicleRecoveryStatus1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) ==
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        // activity.dialog must already be built. The !! throws if it is still
                        // null.
                        activity.dialog!!.show()
                    } else {
                        // The toast text is read from settings, and it is built on the application
                        // context, so it stays visible after finish() closes the activity.
                        Toast.makeText(
                            activity.applicationContext,
                            activity.settings!!.getString(activity.mAmberUtils.SOS_VehicleRecoveryStatusTxt1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")),
                            Toast.LENGTH_SHORT
                        ).show()
                        activity.finish()
                    }

                } else {
                    activity.TraceCommandAlert(activity, activity.settings!!)
                }

            } else if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{z")) {
                // The item order matters: the adapter shows Message first and Notify Security
                // Provider second, and the click listener receives the tapped index.
                val Notification = arrayOf(
                    activity.resources.getString(R.string.str_Message),
                    activity.resources.getString(R.string.str_Notify_Security_Provider)
                )
                val arrayAdapter = ArrayAdapter<String>(
                    activity,
                    android.R.layout.select_dialog_item, Notification
                )
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxt"))
                builder.setCancelable(false)

                // As the dialog is not cancelable, back presses reach MenuKeyListener.
                builder.setOnKeyListener(MenuKeyListener(this))

                builder.setAdapter(
                    arrayAdapter,
                    MenuClickListener(this)
                )
                // Unlike the other two menu variants, this dialog is kept in activity.mDialog, so
                // it stays reachable after this method returns.
                activity.mDialog = builder.create()
                activity.mDialog!!.show()
            }

        } else {
            // The reduced menu: one device category keeps only the notification menu, and every
            // other hint ends the activity.
            if (activity.settings!!.getString(activity.mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) ==
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) {
                // Same two-item menu as the full branch, but with the Other listeners and a dialog
                // held only in a local variable.
                if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{z")) {
                    val Notification = arrayOf(
                        activity.resources.getString(R.string.str_Message),
                        activity.resources.getString(R.string.str_Notify_Security_Provider)
                    )
                    val builder: AlertDialog.Builder
                    val arrayAdapter = ArrayAdapter(
                        activity,
                        android.R.layout.select_dialog_item, Notification
                    )
                    builder = AlertDialog.Builder(activity)
                    builder.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxt"))
                    builder.setCancelable(false)

                    builder.setOnKeyListener(OtherMenuKeyListener(this))

                    builder.setAdapter(
                        arrayAdapter,
                        OtherMenuClickListener(this)
                    )
                    // Not stored on the activity, so nothing outside its own listeners can dismiss
                    // it later.
                    val mTestAlert = builder.create()
                    mTestAlert.show()
                } else if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y\u007f")) {
                    // In this category the recovery and engine hints do nothing but close the
                    // activity.
                    activity.finish()
                } else if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y~")) {
                    activity.finish()
                }
                // A separate if rather than part of the chain above, and it too just calls
                // finish().
                if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vx")) {
                    activity.finish()
                }
            } else {
                // Default device category logic
                if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vx")) {
                    // The same incident rule as the full-menu branch, except the delayed runnable
                    // is OpenCircleMenuRunnable2.
                    if (activity.settings!!.getString(activity.mAmberUtils.INCIDENTREPORTFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) !=
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        // Same as the full branch: the incident form opens unless the flag equals
                        // the compared string.
                        val incidentFormIntent = Intent(activity.applicationContext, Activity_Incident_Form::class.java)
                        activity.startActivity(incidentFormIntent)
                    } else {
                        activity.TraceCommandAlert(activity, activity.settings!!)
                        // After the trace alert, OpenCircleMenuRunnable2 is posted on this
                        // thread's looper to run 200 ms later.
                        Handler().postDelayed(OpenCircleMenuRunnable2(this), 200)
                    }
                } else if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{z")) {
                    // Same menu again, this time wired to ThirdMenuKeyListener and
                    // ThirdMenuClickListener.
                    val Notification = arrayOf(
                        activity.resources.getString(R.string.str_Message),
                        activity.resources.getString(R.string.str_Notify_Security_Provider)
                    )
                    val builder: AlertDialog.Builder
                    val arrayAdapter = ArrayAdapter(
                        activity,
                        android.R.layout.select_dialog_item, Notification
                    )
                    builder = AlertDialog.Builder(activity)
                    builder.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxt"))
                    builder.setCancelable(false)

                    builder.setOnKeyListener(ThirdMenuKeyListener(this))

                    builder.setAdapter(
                        arrayAdapter,
                        ThirdMenuClickListener(this)
                    )
                    // Local only, as in the other reduced-menu branch.
                    val mTestAlert = builder.create()
                    mTestAlert.show()
                } else if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y\u007f")) {

                    // Repeats the full-branch recovery flow: log, store str_king, then check the
                    // flag and the status.
                    activity.mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uu\u007f"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                                activity.settings!!.getString(activity.mAmberUtils.SOS_RecoveryProviderPhone, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                    )
                    activity.str_king = activity.settings!!.getString(activity.mAmberUtils.SOS_RecoveryProviderPhone, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    if (activity.settings!!.getString(activity.mAmberUtils.VEHICLERECOVERY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) !=
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        // As above, a missing status key equals its default and leads to
                        // activity.dialog.
                        if (activity.settings!!.getString(activity.mAmberUtils.SOS_VehicleRecoveryStatus1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                            activity.dialog!!.show()
                        } else {
                            Toast.makeText(
                                activity.applicationContext,
                                activity.settings!!.getString(activity.mAmberUtils.SOS_VehicleRecoveryStatusTxt1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")),
                                Toast.LENGTH_SHORT
                            ).show()
                            // finish() follows the toast, so a disabled recovery status always
                            // closes the screen.
                            activity.finish()
                        }
                    } else {
                        activity.TraceCommandAlert(activity, activity.settings!!)
                    }

                } else if (circleMenuButton.getHintText() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y~")) {
                    // In the default category the engine hint only closes the activity and offers
                    // no engine dialogs.
                    activity.finish()
                }
            }
        }
    }
}

// The listeners this class builds, under the names it calls them by.
internal typealias EngineOffKeyListener = BackKeyFinishListener
/**
 * Back-key handling for the engine-on dialog.
 */
internal typealias EngineOnKeyListener = BackKeyFinishListener2
/**
 * Cancel for the engine-on dialog. It takes the dialog so it can dismiss it.
 */
internal typealias EngineOnCancelListener = DismissAndFinishClickListener
/**
 * Next for the engine-on dialog, built with the pager, the password field and the dialog.
 */
internal typealias EngineOnNextListener = NextOrLoginClickListener
/**
 * The engine-on and trace page listeners are both this one class, each given its dialog's password
 * field.
 */
typealias EngineOnPageListener = PasswordVisibilityPageListener
/**
 * Back-key handling for the trace dialog.
 */
typealias TraceKeyListener = BackKeyListener
/**
 * Cancel for the trace dialog, built with that dialog.
 */
internal typealias TraceCancelListener = DismissAndFinishListener
/**
 * Next for the trace dialog, with the same four arguments as the engine Next listeners.
 */
typealias TraceNextListener = NextOrLogoutListener
/**
 * Same class as EngineOnPageListener, each instance bound to its own dialog's password field.
 */
typealias TracePageListener = PasswordVisibilityPageListener
