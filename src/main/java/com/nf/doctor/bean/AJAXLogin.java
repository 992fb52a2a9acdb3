/*
 * Holds a code string and the ints exptime and time behind plain accessors; nothing is validated,
 * and fields never set read back as null or 0.
 */
package com.nf.doctor.bean;

/**
 * 用户登录
 *
 */
public class AJAXLogin {

    private String code;
    private int exptime;
    private int time;

    public void setCode(String code) {
        this.code = code;
    }

    public void setExptime(int exptime) {
        this.exptime = exptime;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getCode() {
        return code;
    }

    public int getExptime() {
        return exptime;
    }

    public int getTime() {
        return time;
    }
}
