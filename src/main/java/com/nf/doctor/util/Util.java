package com.nf.doctor.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class Util {

    /**
     * 手机号: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * 名称为汉字、字母、数字或下划线
     */
    public static boolean isNick(String nick) {
        return nick.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }

    /**
     * 身份证号: 15 digits, or 17 digits and a digit or X. The check digit is not verified.
     */
    public static boolean isIDCARD(String idCard) {
        return idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * 密码6-20字符
     */
    public static boolean isPassword(String password) {
        return password.length() >= 6 && password.length() <= 20;
    }

    /**
     * Base64 of the UTF-8 bytes, no line breaks. Used for the login password; the server decodes it.
     */
    public static String encode(String str) {
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
