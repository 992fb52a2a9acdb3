package com.nf.doctor.models;

/**
 * A message centre row; icon is a drawable id.
 */
public class MessageItem {
    private String name;
    private String time;
    private String message;
    private int icon;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public int getIcon() {
        return icon;
    }
}
