/*
 * Receives a string result through a positive or a negative callback.
 */
package com.nf.doctor.impl;

public interface DataCallback {
    void setPositiveData(String str);

    void setNegativeData(String str);
}
