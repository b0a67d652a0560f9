/*
 * Builds one page of the highlights pager. newInstance packs a position, a scale and the list into
 * the arguments Bundle. onCreateView reads the position and scale back under the same keys. It
 * takes that entry from the list held on Activity_Highlightsdetail and fills the title, value and
 * date views from the entry's map, loading the logo with Picasso. It ends by applying the scale to
 * the root MyLinearLayout, which MyPagerAdapter later rescales while the user scrolls.
 */
package com.torvenex.dashboard

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import java.io.IOException
import java.io.StringReader
import java.util.ArrayList
import java.util.HashMap
import java.util.Properties

class MyFragment : Fragment() {
    internal lateinit var highlightslist: ArrayList<HashMap<String, String>>
    private var settings: SharedPreferences? = null
    /**
     * The shared Picasso instance, obtained once when the fragment is constructed.
     */
    val picasso = Picasso.get()
    val mAmberUtils = AmberUtils()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no parent container no view is built, and the fragment shows nothing.
        if (container == null) {
            return null
        }

        // attachToRoot is false, so the fragment framework adds the view to the container itself.
        val view = inflater.inflate(R.layout.row_for_detailhighlights, container, false) as LinearLayout
        // Must be a valid index into highlightslist. MyPagerAdapter passes its position modulo
        // PAGES, so for example position 12 with PAGES of 5 gives index 2.
        val pos = arguments!!.getInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uzs"))

        val title = view.findViewById<View>(R.id.txt_title) as TextView
        val subject = view.findViewById<View>(R.id.txt_date) as TextView
        val txt_value = view.findViewById<View>(R.id.txt_value) as TextView
        val imageView = view.findViewById<View>(R.id.img_logo) as ImageView


        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        settings!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zux"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))


        // The list is read from a field on Activity_Highlightsdetail itself, not from the
        // arguments Bundle.
        highlightslist = Activity_Highlightsdetail.highlightslist
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs|}")+highlightslist.size)
        // An empty list leaves the inflated views untouched. A non-empty list is indexed by pos
        // without a bounds check.
        if (highlightslist.size > 0) {
            title.text = highlightslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zt|")]
            // The map value, prefixed with a fixed string, is parsed as properties text. One
            // property from it is then joined by a fixed separator to another map value. On
            // IOException the value view keeps its inflated text.
            val prop = Properties()
            try {
                prop.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|")+highlightslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~")]!!))
                txt_value.text = prop.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}"))+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + highlightslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zu{")]
            } catch (ex: IOException) {

            }
            // Passes when the image value is non-empty, and also when the key is missing, because
            // a null length is not equal to 0.
            if(highlightslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zts")]?.length!=0)
            picasso.load(highlightslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zts")]).into(imageView)
            subject.text = highlightslist[pos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr")]
        }



        // Sets the starting size of the page. BIG_SCALE or SMALL_SCALE comes from
        // MyPagerAdapter.getItem.
        val root = view.findViewById<View>(R.id.root) as MyLinearLayout
        root.setScaleBoth(arguments!!.getFloat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rts")))

        return view
    }

    companion object {
        /**
         * Fragment.instantiate creates MyFragment by class name and attaches b as its arguments.
         * The keys here must match those read in onCreateView.
         */
        fun newInstance(
            context: Activity_Highlightsdetail,
            pos: Int, scale: Float,
            highlightslist: ArrayList<HashMap<String, String>>
        ): Fragment {
            val b = Bundle()
            b.putInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uzs"), pos)
            b.putFloat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rts"), scale)
            b.putSerializable(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{{"), highlightslist)
            return Fragment.instantiate(
                context,
                MyFragment::class.java.name, b
            )
        }
    }
}
