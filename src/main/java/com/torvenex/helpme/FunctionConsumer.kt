/*
 * Adapts a Kotlin function to an RxJava Consumer, ignoring the function's return value.
 */
package com.torvenex.helpme

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Any?) : Consumer<Any?> {
  override fun accept(t: Any?) {
    function(t)
  }


}
