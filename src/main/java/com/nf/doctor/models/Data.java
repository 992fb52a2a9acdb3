/*
 * Holds one page of patients; the list is null until set.
 */
package com.nf.doctor.models;

import java.util.List;

/**
 * A page of patients.
 */
public class Data {
    private List<Patient> list;

    public List<Patient> getList() {
        return list;
    }

    public void setList(List<Patient> list) {
        this.list = list;
    }
}
