/*
 * Plain holder pairing two lists of DataDetails series with one descriptive string; nothing is
 * parsed or checked, and setters store the given list itself.
 */
package com.nf.doctor.models;

import java.util.List;

/**
 * Either list may be null until set, so callers must check before iterating.
 */
public class DataDetailExtra {
    /**
     * 血糖
     */
    private List<DataDetails> deviceData;
    /**
     * 餐后
     */
    private List<DataDetails> afterdeviceData;
    /**
     * 参考范围
     */
    private String deviceDesc;

    public List<DataDetails> getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(List<DataDetails> deviceData) {
        this.deviceData = deviceData;
    }

    public String getDeviceDesc() {
        return deviceDesc;
    }

    public void setDeviceDesc(String deviceDesc) {
        this.deviceDesc = deviceDesc;
    }

    public List<DataDetails> getAfterdeviceData() {
        return afterdeviceData;
    }

    public void setAfterdeviceData(List<DataDetails> afterdeviceData) {
        this.afterdeviceData = afterdeviceData;
    }

}
