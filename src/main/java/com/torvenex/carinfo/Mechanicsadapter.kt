/*
 * Adapter that binds a list of string maps to rows of a list view, one map per row. getView
 * inflates row_mechanics only when no recycled row is passed in, and caches the row's child views
 * in a ViewHolder stored in the view's tag. It then fills the row from the map at that position.
 * Click listeners are attached on every bind and capture that map: the favourite view changes a
 * value inside the map itself, and the call view starts an intent when the SIM is ready. Because
 * the maps are changed in place, the caller's list sees every favourite toggle.
 */
package com.torvenex.carinfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.Toast
import com.renrafen.utils.MyTextView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Mechanicsadapter : BaseAdapter {

    /**
     * Held by reference rather than copied, so the favourite click below edits the caller's maps;
     * getCount and getItem read this list directly.
     */
    internal var mechlist: ArrayList<HashMap<String, String>>

    internal var context: Context
    internal var mInflater: LayoutInflater

    constructor(context: Context, mechlist: ArrayList<HashMap<String, String>>) {
        this.mechlist = mechlist
        this.context = context
        // Built once from the context and reused for each row that has to be inflated.
        mInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return mechlist.size
    }

    override fun getItem(position: Int): HashMap<String, String> {
        return mechlist[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids simply follow position, so they stay the same only while the list order does.
        return position.toLong()
    }

    /**
     * vi is a recycled row or null; both listeners are reassigned on every call, so a recycled row
     * never keeps the item of the row it showed before.
     */
    override fun getView(position: Int, vi: View?, parent: ViewGroup): View {
        var convertView = vi
        val holder: ViewHolder
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_mechanics, null)
            holder = ViewHolder()
            holder.txt_name_mechrow = convertView!!.findViewById<View>(R.id.txt_name_mechrow) as MyTextView
            holder.txt_distance_mechrow = convertView.findViewById<View>(R.id.txt_distance_mechrow) as MyTextView
            holder.txt_contactno_mechrow = convertView.findViewById<View>(R.id.txt_contactno_mechrow) as MyTextView
            holder.txt_addresss_mechrow = convertView.findViewById<View>(R.id.txt_addresss_mechrow) as MyTextView
            holder.txt_call_mechrow = convertView.findViewById<View>(R.id.txt_call_mechrow) as MyTextView
            holder.txt_fav_mechrow = convertView.findViewById<View>(R.id.txt_fav_mechrow) as MyTextView
            holder.rlyt_roe_mechanics = convertView.findViewById<View>(R.id.rlyt_roe_mechanics) as RelativeLayout
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups
            // above.
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }


        // Both click listeners below capture this map, and the !! reads on it throw if a looked-up
        // key is missing.
        val item = getItem(position)
        holder.txt_name_mechrow!!.text = item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f")]

        // The match ignores case; any other value, including an empty one, shows the
        // fav_n_mechanics icon.
        if (item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuxs")]!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
            holder.txt_fav_mechrow!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav_y_mechanics, 0, 0, 0)

        } else {
            holder.txt_fav_mechrow!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav_n_mechanics, 0, 0, 0)
        }
        // Toggles the favourite flag of the row and redraws the list
        holder.txt_fav_mechrow!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                if (item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuxs")]!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                    // Any value that does not match, not only the other known value, becomes the
                    // matching value after one click.
                    item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuxs")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                } else {
                    item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuxs")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                }
                // Rebinding reruns the icon check above, so the new flag shows at once.
                notifyDataSetChanged()
            }
        })


        holder.txt_call_mechrow!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // When the entry equals the compared value, the click does nothing.
                if (item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f")]!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {

                } else {
                    val manager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q{{")) as TelephonyManager

                    // A call intent is started only when the SIM reports SIM_STATE_READY;
                    // otherwise a short toast shows tst_SIM_NOT_READY.
                    if (manager.simState == TelephonyManager.SIM_STATE_READY) {

                        var number1 = StringBuilder()
                        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{}"))
                        // Needed because startActivity is called on a plain Context, which may not
                        // be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        // The URI string is the returned prefix followed directly by the map
                        // entry; for prefix p and entry v it is p+v, with no separator.
                        number1.append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usru")).append(item[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f")]!!)

                        intent.setData(Uri.parse(number1.toString()))

                        context.startActivity(intent)


                    } else {
                        Toast.makeText(context, context.resources.getString(R.string.tst_SIM_NOT_READY), Toast.LENGTH_SHORT).show()
                    }


                }
            }
        })




        return convertView
    }

    /**
     * Fields start null and are filled once when the row is inflated; later binds reuse them from
     * the tag.
     */
    internal inner class ViewHolder {
        internal var txt_name_mechrow: MyTextView? = null
        internal var txt_addresss_mechrow: MyTextView? = null
        internal var txt_contactno_mechrow: MyTextView? = null
        internal var txt_distance_mechrow: MyTextView? = null
        internal var txt_call_mechrow: MyTextView? = null
        internal var txt_fav_mechrow: MyTextView? = null
        internal var rlyt_roe_mechanics: RelativeLayout? = null

    }

}
