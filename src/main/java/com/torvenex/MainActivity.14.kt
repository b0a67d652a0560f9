package com.torvenex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.CircularImageView
import com.renrafen.utils.ForceUpdateChecker
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.Locale

class MainActivity : AppCompatActivity(),ForceUpdateChecker.OnUpdateNeededListener,TabSelectInterface,DrawerLayout.DrawerListener {

    private var list: ListView? = null
    private val picasso: Picasso = Picasso.get()


    interface Item {
        val vinNumber: String
        val amberAuthToken: String
        val scoreflag: String
        val carname: String
        val category: String
        val brandImage: String
        val deviceCategory: String
        val parked: String
        val telestat: String
        val lowGsm: String
        val idle: String
        val car_img: String
        val status_img: Int
        val subscr: String
        val isSection: Boolean
        val title: String
        val unit: String
        val sigfoxFlag: String


    }

    /**
     * item must be non-null before the list asks for the count or for rows.
     */
    public class CountryAdapter(context: Context?, item: ArrayList<Item>?) : BaseAdapter() {
        var context: Context? = null
        var item: ArrayList<Item>? = null
        public val picasso = Picasso.get()

        init {
            this.context = context
            this.item = item

        }

        override fun getCount(): Int {
            return item!!.size
        }

        override fun getItem(position: Int): Any {
            return item!!.get(position)
        }

        override fun getItemId(position: Int): Long {
            // The id is the position, so it changes whenever filtering changes the list.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val layoutInflater: LayoutInflater?
                layoutInflater = context!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
            var view: View? = null

            // isSection has to agree with the item's class: section rows are cast to SectionItem
            // and other rows to EntryItem, so a mismatch throws ClassCastException.
            if (item!!.get(position).isSection) {
                view = layoutInflater.inflate(R.layout.add_switch_cars_row, parent, false)
                val tv_header = view!!.findViewById<TextView>(R.id.tv_header)
                tv_header.setText((item!!.get(position) as MainActivity.SectionItem).title)
            } else {
                view = layoutInflater.inflate(R.layout.row_for_addnewcar, parent, false)
                val tv_car_name = view.findViewById<TextView>(R.id.tv_brand_name)
                tv_car_name.setText((item!!.get(position) as MainActivity.EntryItem).title)
                var img_brand_logo = view!!.findViewById<CircularImageView>(R.id.img_brand_logo)
                var img_active_image = view!!.findViewById<ImageView>(R.id.img_active_image)
                val layout_add_switch_cars_row = view!!.findViewById<RelativeLayout>(R.id.layout_add_switch_cars_row)
                // An empty image URL skips the Picasso load, so the logo keeps whatever the row
                // layout supplies.
                if(item!!.get(position).car_img.length!=0){
                    picasso!!.load(item!!.get(position).car_img).into(img_brand_logo)
                }
                img_active_image!!.setImageResource(item!!.get(position).status_img);
                // The click handler casts context to MainActivity, so this adapter only works when
                // it is created with that activity.
                layout_add_switch_cars_row!!.setOnClickListener(object : View.OnClickListener {
                    override public fun onClick(v: View?) {
                        (context as MainActivity).listRedirect(item!!.get(position).carname, item!!.get(position).scoreflag, item!!.get(position).amberAuthToken, item!!.get(position).vinNumber,item!!.get(position).category,item!!.get(position).car_img)
                    }
                })
            }
            return view!!
        }

        private var originalItem: ArrayList<Item>? = null// unfiltered items, copied on first filtering

        // Keeps the items whose title starts with the constraint, ignoring case.
        val filter: Filter
            get() = object : Filter() {
                override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                    val filterResults = Filter.FilterResults()
                    val array = ArrayList<Item>()
                    // The snapshot is taken only once it holds items, so an adapter built with an
                    // empty list takes a new snapshot on each filtering pass until items appear.
                    if (originalItem == null || originalItem!!.size == 0)
                        originalItem = ArrayList(item)
                    Log.d(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{suy") + constraint)
                    // Lower-casing with a fixed locale keeps matching the same on every device
                    // locale. For example, "Au" becomes "au" and matches "Audi A4" but not "Grey
                    // Audi". An empty constraint matches every item.
                    val filterPattern = constraint.toString().toLowerCase(Locale.ENGLISH)

                    for (i in originalItem!!.indices) {
                        if (originalItem!!.get(i).title.toLowerCase(Locale.ENGLISH).startsWith(filterPattern)) {
                            array.add(originalItem!!.get(i))
                            Log.d(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{su~") + originalItem!!.get(i).carname)

                        }
                    }

                    filterResults.count = array.size
                    filterResults.values = array
                    Log.d(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{su}") + filterResults.count)
                    return filterResults
                }

                override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults) {

                    // This replaces the shown list with the filtered one, so getCount and getView
                    // see only the matches. The full set stays in originalItem.
                    item = results.values as ArrayList<Item>
                    Log.d(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sus") + item)
                    notifyDataSetChanged()
                }
            }

    }

}
