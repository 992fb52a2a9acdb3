/*
 * Serializable value object for one measured series: name, unit, range fields (min/max and a
 * normal pair), a column key, and string lists of x and y values. Everything is stored as text,
 * and getyValueDou is the only member that converts anything, turning the y strings into doubles.
 */
package com.nf.doctor.models;

import java.io.Serializable;
import java.util.ArrayList;

public class DataDetails implements Serializable {

    /**
     * Fixed explicitly, so serialized instances stay readable across builds instead of depending
     * on a computed default.
     */
    private static final long serialVersionUID = -5710729034369781838L;
    private String isSpecial;
    private String max;
    private String min;
    private String name;
    private String unit;
    private String normal_max;
    private String normal_min;

    public String getNormal_max() {
        return normal_max;
    }

    public void setNormal_max(String normal_max) {
        this.normal_max = normal_max;
    }

    public String getNormal_min() {
        return normal_min;
    }

    public void setNormal_min(String normal_min) {
        this.normal_min = normal_min;
    }

    public String getColumn_key() {
        return column_key;
    }

    public void setColumn_key(String column_key) {
        this.column_key = column_key;
    }

    private String column_key;
    /**
     * The three lists are stored and returned as given, not copied, so outside changes to them
     * show through.
     */
    private ArrayList<String> xValue;

    private ArrayList<String> yValue;

    private ArrayList<String> y_array;

    public String getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(String isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public ArrayList<String> getxValue() {
        return xValue;
    }

    public void setxValue(ArrayList<String> xValue) {
        this.xValue = xValue;
    }

    public ArrayList<String> getyValue() {
        return yValue;
    }

    public void setyValue(ArrayList<String> yValue) {
        this.yValue = yValue;
    }

    public ArrayList<String> getY_array() {
        return y_array;
    }

    public void setY_array(ArrayList<String> y_array) {
        this.y_array = y_array;
    }

    /**
     * Static accessor for the serialization constant; it describes no instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // normal_max, normal_min and column_key are left out of this text.
        return "DataDetails [isSpecial=" + isSpecial + ", max=" + max + ", min=" + min + ", name=" + name + ", unit=" + unit + ", xValue=" + xValue + ", yValue=" + yValue + ", y_array=" + y_array + "]";
    }

    /**
     * Returns null when yValue is null. Otherwise it returns a new list of the same length in
     * which each unparseable entry becomes 0.0, e.g. ["5.6", "abc"] gives [5.6, 0.0]. A null entry
     * also makes parseDouble throw, so it too becomes 0.0.
     */
    public ArrayList<Double> getyValueDou() {
        ArrayList<Double> tYValue =null;
        if (yValue!=null){
            tYValue = new ArrayList<Double>();
            double tValue;
            for (String s:yValue){
                // The catch is per element, so one bad value never stops the rest of the
                // conversion.
                try {
                    tValue = Double.parseDouble(s);
                }catch (Exception e){
                    tValue=0.0;
                    e.printStackTrace();
                }
                tYValue.add(tValue);
            }
        }
        return tYValue;
    }
}
