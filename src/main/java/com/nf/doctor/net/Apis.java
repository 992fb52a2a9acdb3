/*
 * Holds host settings and joins the common host to relative paths.
 */
package com.nf.doctor.net;

public class Apis {
    private static final String TEST = "test.";
    public static final String PLATFORM = "android";

    public static final String VERSION = "1.1";

    /**
     * Each host reads a system property once at class load, else the default. DOWNLOAD_URL and
     * UPLOADHOST are derived at that moment, so later property changes have no effect.
     */
    public static final String HOST_COMMON = System.getProperty("nf.host.common", "http://app.example");
    public static final String DOWNLOAD_URL = HOST_COMMON + "/simg";
    public static final String UPLOADHOST = DOWNLOAD_URL + "/upload";

    public static final String HOST_SSO = System.getProperty("nf.host.sso", "http://sso.example");
    public static final String HOST_LOGIN = System.getProperty("nf.host.login", "https://test.user.clinic-portal.example");

    public static String getUrl(String url) {
        return HOST_COMMON + url;
    }

}
