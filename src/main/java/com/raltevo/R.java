package com.raltevo;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int launch_background = 0x7f050037;
    public static int launch_status_bar = 0x7f050038;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_providerbackbutton = 0x7f07004f;
    public static int launch_background = 0x7f070064;
    public static int launch_loading_background = 0x7f070065;
    public static int launch_loading_bar = 0x7f070066;
    public static int launch_loading_fill = 0x7f070067;
    public static int launch_screen = 0x7f070068;
    public static int native_launch_error_dot = 0x7f070069;
    public static int rn_edit_text_material = 0x7f07007b;
    public static int transparent_splash_icon = 0x7f07007f;
  }

  public static final class id {
    private id() {}

    public static int bar_shell = 0x7f080062;
    public static int bar_vertical_anchor = 0x7f080063;
    public static int fill_bottom_guide = 0x7f0800aa;
    public static int fill_left_guide = 0x7f0800ab;
    public static int fill_right_guide = 0x7f0800ac;
    public static int fill_top_guide = 0x7f0800ad;
    public static int native_launch_error_dot_1 = 0x7f0800e5;
    public static int native_launch_error_dot_2 = 0x7f0800e6;
    public static int native_launch_error_dot_3 = 0x7f0800e7;
    public static int native_launch_error_message = 0x7f0800e8;
    public static int native_launch_error_popup = 0x7f0800e9;
    public static int native_launch_error_spinner = 0x7f0800ea;
    public static int native_launch_fill = 0x7f0800eb;
    public static int native_launch_frame = 0x7f0800ec;
    public static int native_launch_percentage = 0x7f0800ed;
    public static int native_launch_status = 0x7f0800ee;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f090005;
  }

  public static final class layout {
    private layout() {}

    public static int native_launch_overlay = 0x7f0b0023;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int apkiconv0 = 0x7f0c0000;
    public static int apkiconv1 = 0x7f0c0001;
    public static int apkiconv2 = 0x7f0c0002;
    public static int apkiconv3 = 0x7f0c0003;
    public static int apkiconv4 = 0x7f0c0004;
    public static int apkiconv5 = 0x7f0c0005;
    public static int apkiconv6 = 0x7f0c0006;
    public static int apkiconv7 = 0x7f0c0007;
    public static int apkiconv8 = 0x7f0c0008;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 0x7f0d0000;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0e001d;
    public static int launch_loading_label = 0x7f0e004e;
    public static int launch_network_error_label = 0x7f0e004f;
    public static int react_native_dev_server_ip = 0x7f0e0056;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f0f0007;
    public static int AppTheme_Launcher = 0x7f0f0008;
  }
}
