package com.torvenex.menu

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.torvenex.carinfo.Activity_AddExpense
import com.torvenex.carinfo.Activity_AddMileage
import com.torvenex.carinfo.Activity_AddRepair
import com.torvenex.carinfo.Activity_CarEdit
import com.torvenex.carinfo.Activity_Driver_Details
import com.torvenex.carinfo.Activity_FuelList
import com.torvenex.carinfo.Activity_Incident_List
import com.torvenex.carinfo.Activity_Insurance_Details
import com.torvenex.carinfo.Activity_Mechanics
import com.torvenex.carinfo.Activity_RepairList
import com.torvenex.carinfo.Activity_VehicleCertificate
import com.torvenex.carinfo.Activity_VehicleReg
import com.torvenex.settings.AddReminderActivity
import com.torvenex.settings.ReminderList
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Hosts the car menu and is the single click listener for every view field below. Each field must
 * hold the exact instance that was registered, because onClick matches views by reference.
 */
class Fragment_Cars : Fragment(), View.OnClickListener
{
    private val mAmberUtils= AmberUtils

    // Must be assigned before any view can be clicked. Most branches dereference it with !! and
    // would throw while it is still null.
    private var settings: SharedPreferences? = null


    private var btnFuelExpense: MyTextView? = null
    private var btnFuelHeader: Button? = null
    private var btnedit: MyTextView? = null
    private var btnRepairExpense: MyTextView? = null
    private var btnRepairHeader: Button? = null
    private var txtCarMech: MyTextView? = null
    private var txtCarDriver: MyTextView? = null
    private var txtCarInsureance: MyTextView? = null

    private var txt_car_vehicle_reg: MyTextView? = null
    private var txt_car_vehicle_fitness: MyTextView? = null
    private var txt_incident_report: MyTextView? = null
    private var txt_installation_cert: MyTextView? = null
    private var rlyt_repairlog_car: RelativeLayout? = null
    private var rlyt_expenselog_car: RelativeLayout? = null
    private var btn_mil_expense: MyTextView? = null
    private var txt_milview_car: MyTextView? = null
    private var txt_settings: MyTextView? = null
    private var txt_reminderview_car: MyTextView? = null
    private var btn_reminder_expense: MyTextView? = null

    // Each code is set just before its matching screen is started. The values 401, 402 and 29 are
    // written in this class but not read in it.
    private var fuelcode = 0
    private var servicecode = 0
    private var remainCode = 0

    // Most branches follow the same gate. A per-feature flag is read, and the feature runs only
    // when that flag differs from the compared value; otherwise TraceCommandAlert is shown.
    // activity!! throws if a click arrives after the fragment is detached.
    override fun onClick(v: View) {
        if (v===btnFuelHeader) {
            // header has no action
        } else if (v===btnFuelExpense) {
            // An absent key reads as the default given here. Whether a fresh install can open the
            // feature therefore depends on that default differing from the compared value.
            if (settings!!.getString(mAmberUtils.FUELEXPENCESLOGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                // The second and third arguments are the same value. Each feature passes its own
                // value, except the two mileage entries, which share one.
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{z"))
                fuelcode = 401
                startActivity(Intent(activity!!, Activity_AddExpense::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v==btn_mil_expense) {
            // This button and txt_milview_car below both open Activity_AddMileage under the same
            // flag and record the same event.
            if (settings!!.getString(mAmberUtils.VEHICLEMILAGEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{y"))
                startActivity(Intent(activity!!, Activity_AddMileage::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_milview_car) {
            if (settings!!.getString(mAmberUtils.VEHICLEMILAGEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{y"))
                startActivity(Intent(activity!!, Activity_AddMileage::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===btnRepairHeader) {
            // header has no action
        } else if (v===btnRepairExpense) {
            if (settings!!.getString(mAmberUtils.SERVICEEXPENCESLOGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                // The event is recorded before the FLEETTYPE check, so it is logged even when
                // customdialog is shown instead of the screen.
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{x"))
                // Second gate: FLEETTYPE, read with the default given here when absent, must
                // differ from the compared value for the screen to open. A match shows
                // customdialog instead. The same two-step gate guards the edit, insurance, driver,
                // repair list, registration, fitness and incident branches.
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    servicecode = 402
                    startActivity(Intent(activity!!, Activity_AddRepair::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===btn_reminder_expense) {
            // Unlike the other gated branches, the two reminder entries record no analytics event.
            if (settings!!.getString(mAmberUtils.SERVICEREMINDERSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                remainCode = 29
                startActivity(Intent(activity!!, AddReminderActivity::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_reminderview_car) {
            if (settings!!.getString(mAmberUtils.SERVICEREMINDERSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                remainCode = 29
                startActivity(Intent(activity!!, ReminderList::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===btnedit) {
            if (settings!!.getString(mAmberUtils.VEHICLEINFOFLAG1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{\u007f"))
                // Runs after the feature flag passes but before the FLEETTYPE check. The copy
                // therefore happens even when customdialog is shown instead of Activity_CarEdit.
                copysharedValues()
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_CarEdit::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txtCarInsureance) {
            if (settings!!.getString(mAmberUtils.SAVEANDMAINTAININSURANCEDETAILSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{~"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_Insurance_Details::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txtCarDriver) {
            if (settings!!.getString(mAmberUtils.SAVEANDMAINTAINDRIVERLICENSEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{}"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_Driver_Details::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===rlyt_expenselog_car) {
            if (settings!!.getString(mAmberUtils.FUELEXPENCESLOGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{|"))
                startActivity(Intent(activity!!, Activity_FuelList::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===rlyt_repairlog_car) {
            if (settings!!.getString(mAmberUtils.SERVICEEXPENCESLOGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{s"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_RepairList::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txtCarMech) {
            // Opens without any flag check or analytics event, and this branch never touches
            // settings.
            startActivity(Intent(activity!!, Activity_Mechanics::class.java))
        } else if (v===txt_car_vehicle_reg) {
            if (settings!!.getString(mAmberUtils.SAVEANDMAINTAINREGISTRATIONCERTIFICATEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{r"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{r"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_VehicleReg::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_car_vehicle_fitness) {
            if (settings!!.getString(mAmberUtils.SAVEANDMAINTAINFITNESSCERTIFICATEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut{"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_VehicleCertificate::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_incident_report) {
            if (settings!!.getString(mAmberUtils.INCIDENTREPORTFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yutz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yutz"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_Incident_List::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_installation_cert) {
            // Handled in place by pdf() rather than by starting an activity, and not gated by any
            // flag.
            pdf()
        } else if (v===txt_settings) {
            // Also ungated; settings is not read here.
            startActivity(Intent(activity!!,  Activity_Settings::class.java))
        }
    }


}
