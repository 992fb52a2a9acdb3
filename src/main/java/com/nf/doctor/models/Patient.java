package com.nf.doctor.models;

/**
 * A patient row of the patient lists: the member fields of Family plus these three.
 */
public class Patient extends Family {
    private String sick;
    private String age;
    /**
     * 备注名
     */
    private String notenames;

    public String getSick() {
        return sick;
    }

    public void setSick(String sick) {
        this.sick = sick;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNotenames() {
        return notenames;
    }

    public void setNotenames(String notenames) {
        this.notenames = notenames;
    }

    /** The nick as the patient lists show it: with the remark name in brackets when there is one. */
    public String getNickAndRemark() {
        return notenames == null || notenames.isEmpty() ? getNick() : getNick() + "(" + notenames + ")";
    }
}
