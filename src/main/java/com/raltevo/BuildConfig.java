package com.raltevo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.superbuffalo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "defaultAgent";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String DEFAULT_AGENT_ID = "6UHWSA";
  public static final String DISPLAY_URL = "https://display.example/";
  public static final String HOME_URL = "https://home.example/";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_EDGE_TO_EDGE_ENABLED = false;
  public static final String MARQUEE_TEXT = "https://display.example/";
  public static final String COPY_URL = "https://display.example/";
}
