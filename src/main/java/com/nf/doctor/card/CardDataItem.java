package com.nf.doctor.card;

/**
 * The data shown on one card of a CardSlidePanel.
 */
public class CardDataItem {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
