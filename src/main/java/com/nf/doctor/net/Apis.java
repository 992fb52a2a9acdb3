package com.nf.doctor.net;

public class Apis {
    private static final String TEST = "test.";
    public static final String PLATFORM = "android";

    public static final String VERSION = "1.1";

    public static final String DOWNLOAD_URL = "http://app.example/simg";
    public static final String UPLOADHOST = "http://app.example/simg/upload";
    public static final String HOST_COMMON = "http://app.example";

    public static final String HOST_SSO = "http://sso.example";

    public static String getUrl(String url) {
        return HOST_COMMON + url;
    }

}
