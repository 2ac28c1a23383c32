package app.ad.util;

public class AppInfo {
    public String versionName;
    public String appName;
}
