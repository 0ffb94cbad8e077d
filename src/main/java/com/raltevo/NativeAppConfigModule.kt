/*
 * Exposes build-time values from BuildConfig to JavaScript as constants of the module named
 * NativeAppConfig, so scripts read them as fixed properties under these keys instead of through
 * method calls.
 */
package com.raltevo

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class NativeAppConfigModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String = MODULE_NAME

  override fun getConstants(): Map<String, Any> =
      mapOf(
          "homeUrl" to BuildConfig.HOME_URL,
          "defaultAgentId" to BuildConfig.DEFAULT_AGENT_ID,
          "copyUrl" to BuildConfig.COPY_URL,
          "displayUrl" to BuildConfig.DISPLAY_URL,
          "marqueeText" to BuildConfig.MARQUEE_TEXT
      )

  companion object {
    const val MODULE_NAME = "NativeAppConfig"
  }
}
