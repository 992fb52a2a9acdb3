/*
 * Plain bean of four strings passed through getters and setters with no checks or conversion; each
 * field is null until its setter is called.
 */
package com.nf.doctor.models;

/**
 * One of a patient's devices, e.g. deviceType "bloodsugar".
 */
public class DeviceData {
    private String deviceName;
    private String deviceType;
    private String deviceDataDesc;
    /**
     * Kept as the string it was given; nothing here loads or checks it.
     */
    private String deviceImg;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceDataDesc() {
        return deviceDataDesc;
    }

    public void setDeviceDataDesc(String deviceDataDesc) {
        this.deviceDataDesc = deviceDataDesc;
    }

    public String getDeviceImg() {
        return deviceImg;
    }

    public void setDeviceImg(String deviceImg) {
        this.deviceImg = deviceImg;
    }
}
