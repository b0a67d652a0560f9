package com.DrameRo;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131951653;

    public static final int hello_world = 2131951726;

    public static final int menu_settings = 2131951757;

    private string() {
    }
  }

  public static final class style {
    public static final int AppBaseTheme = 2132017159;

    public static final int AppTheme = 2132017164;

    private style() {
    }
  }
}
