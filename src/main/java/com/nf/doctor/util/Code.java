/*
 * Lazily creates one shared instance whose single Random produces every code.
 */
package com.nf.doctor.util;

import java.util.Random;

/**
 * 本地生成的短信验证码
 */
public class Code {
    private static Code instance;
    private Random random = new Random();

    public static Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    /**
     * A new six-digit code on every call.
     */
    public String getCode() {
        // %06d pads with zeros, so 4821 becomes 004821 and each code has exactly six digits.
        return String.format("%06d", random.nextInt(1000000));
    }
}
