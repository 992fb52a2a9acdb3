/*
 * Holds only the hospital's name, set and read through plain accessors.
 */
package com.nf.doctor.bean;

/**
 * @ClassName: Hosipital
 * @Description: 医生所在医院
 *
 */
public class Hosipital {
	private String name;
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
}
