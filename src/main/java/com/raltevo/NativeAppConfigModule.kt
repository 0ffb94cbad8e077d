package com.raltevo

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class NativeAppConfigModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String = MODULE_NAME

  /**
   * JavaScript reads these as fixed constants, so changing any value needs a rebuild.
   */
  override fun getConstants(): Map<String, Any> =
      mapOf(
          "homeUrl" to "https://app.example/",
          "defaultAgentId" to "AGENT_ID",
          "copyUrl" to "https://portal.example/",
          "displayUrl" to "https://portal.example/",
          "marqueeText" to "https://portal.example/"
      )

  companion object {
    const val MODULE_NAME = "NativeAppConfig"
  }
}
