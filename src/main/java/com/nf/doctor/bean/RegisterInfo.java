/*
 * Groups a UserEntity, a Hosipital and a DoctorApplyEntity in one object via plain setters and
 * getters; nothing is checked, and unset fields read as null.
 */
package com.nf.doctor.bean;

/**
 * 注册通过的对象
 *
 */
public class RegisterInfo {
	
	private UserEntity user;
	private Hosipital hospital;
	private DoctorApplyEntity doctor;
	
	public void setUser(UserEntity user) {
		this.user = user;
	}
	public void setHospital(Hosipital hospital) {
		this.hospital = hospital;
	}
	public void setDoctor(DoctorApplyEntity doctor) {
		this.doctor = doctor;
	}
	public UserEntity getUser() {
		return user;
	}
	public Hosipital getHospital() {
		return hospital;
	}
	public DoctorApplyEntity getDoctor() {
		return doctor;
	}
	
	
	
}
