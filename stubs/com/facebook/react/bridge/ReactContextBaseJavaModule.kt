// Stand-in for React Native's module classes (its Android library can't be had here).
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

interface NativeModule {
  fun getName(): String
}

/** Marks a method that the JavaScript side may call. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod

open class ReactContext(base: Context) : ContextWrapper(base)

class ReactApplicationContext(context: Context) : ReactContext(context.applicationContext)

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule {
  /** Constants handed to the JavaScript side once, when the module is first read. */
  open fun getConstants(): Map<String, Any>? = null
}
