/*
 * Singleton dialog button listener whose only action is dismissing the dialog it belongs to.
 */
package com.torvenex.sub

import android.content.DialogInterface

internal object EmptyResponseErrorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }

}
