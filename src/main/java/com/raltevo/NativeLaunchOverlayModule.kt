/*
 * Bridges JavaScript calls that hide the launch overlay or show an error message in it; both
 * return nothing and have no effect once the controller has lost its activity or overlay.
 */
package com.raltevo

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class NativeLaunchOverlayModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String = MODULE_NAME

  @ReactMethod
  fun hide() {
    NativeLaunchOverlayController.hide()
  }

  @ReactMethod
  fun showError(message: String) {
    NativeLaunchOverlayController.showError(message)
  }

  companion object {
    const val MODULE_NAME = "NativeLaunchOverlay"
  }
}
