/*
 * Lets JavaScript re-apply immersive mode through the shared controller and learn the outcome from
 * a promise.
 */
package com.raltevo

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class NativeImmersiveModeModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String = MODULE_NAME

  @ReactMethod
  fun enable(promise: Promise) {
    try {
      NativeImmersiveModeController.enable()
      // Resolves true even when no activity is attached and enable returns early, and since the
      // bar changes go through runOnUiThread, true does not confirm they have been applied.
      promise.resolve(true)
    } catch (error: Exception) {
      promise.reject("IMMERSIVE_MODE_ERROR", error)
    }
  }

  companion object {
    const val MODULE_NAME = "NativeImmersiveMode"
  }
}
