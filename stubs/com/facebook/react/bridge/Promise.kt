// Stand-in for React Native's promises (its Android library can't be had here): the answer of a
// native method, as the JavaScript side receives it.
package com.facebook.react.bridge

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, throwable: Throwable?)
}

class PromiseImpl : Promise {
  private var settled = false
  var value: Any? = null
    private set
  var errorCode: String? = null
    private set

  override fun resolve(value: Any?) = settle(value, null)

  override fun reject(code: String, throwable: Throwable?) = settle(throwable, code)

  private fun settle(answer: Any?, code: String?) {
    // A promise settles once; later answers are ignored, as in JavaScript.
    if (settled) return
    settled = true
    value = answer
    errorCode = code
  }
}
