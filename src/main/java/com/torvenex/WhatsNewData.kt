/*
 * Holds one entry's image and background resource ids plus a title and description. The accessor
 * pairs read and write the same public properties, so a change made through either route changes
 * the same state.
 */
package com.torvenex

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class WhatsNewData(image: Int, bgimg: Int, title: String, des: String) {
    var bg_image = 0
    var title: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var descr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var image: Int = 0

    /**
     * Overwrites the defaults set above, so those initial values never survive construction.
     */
    init {
        this.image = image
        bg_image = bgimg
        descr = des
        this.title = title
    }

    fun getImge():Int{
        return image
    }
    fun setImge(img:Int){
        this.image = img
    }
    fun getbgImge():Int{
        return bg_image
    }
    fun setbgImge(img:Int){
        this.bg_image = img
    }
    fun getDes():String{
        return descr
    }
    fun setDes(des:String){
        this.descr = des
    }
    fun getTitl():String{
        return title
    }
    fun setTitl(des:String){
        this.title = des
    }
}
