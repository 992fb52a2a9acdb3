/*
 * Gathers the profile and contact fields for one doctorid into a mutable bean, along with an
 * autoid, two int figures and an updatetime string. Each setter stores its argument as given and
 * each getter returns it. No field is derived from another, so callers must keep related fields
 * consistent themselves.
 */
package com.nf.doctor.bean;

public class DoctorApplyEntity {
	/**
	 * autoid is a primitive int, so an unset value reads 0 rather than null.
	 */
	private int autoid;
	private String doctorid;
	private String professional;
	private String goodremedy;
	private String experience;
	private String prosonalweb;
	private String worktime;
	private String hospital;
	private String qq;
	private String mobile;
	private String mail;
	private String telphone;
	/**
	 * show_mobile and show_mail are strings, not booleans, and this class never reads them, so it
	 * gives no meaning to any value. Their JavaBean property names keep the underscore:
	 * getShow_mobile maps to show_mobile.
	 */
	private String show_mobile;
	private String show_mail;
	/**
	 * updatetime is free text; no time format is enforced.
	 */
	private String updatetime;
	/**
	 * avgscore and evaprice are ints here, so a fractional figure such as 4.5 cannot be stored;
	 * DoctorinfoEntity declares the same names as double.
	 */
	private int avgscore;
	private int evaprice;
	private String department;

	public void setAutoid(int autoid) {
		this.autoid = autoid;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}

	public void setProfessional(String professional) {
		this.professional = professional;
	}

	public void setGoodremedy(String goodremedy) {
		this.goodremedy = goodremedy;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setProsonalweb(String prosonalweb) {
		this.prosonalweb = prosonalweb;
	}

	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public void setShow_mobile(String show_mobile) {
		this.show_mobile = show_mobile;
	}

	public void setShow_mail(String show_mail) {
		this.show_mail = show_mail;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setAvgscore(int avgscore) {
		this.avgscore = avgscore;
	}

	public void setEvaprice(int evaprice) {
		this.evaprice = evaprice;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public int getAutoid() {
		return autoid;
	}

	public String getDoctorid() {
		return doctorid;
	}

	public String getProfessional() {
		return professional;
	}

	public String getGoodremedy() {
		return goodremedy;
	}

	public String getExperience() {
		return experience;
	}

	public String getProsonalweb() {
		return prosonalweb;
	}

	public String getWorktime() {
		return worktime;
	}

	public String getHospital() {
		return hospital;
	}

	public String getQq() {
		return qq;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMail() {
		return mail;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getShow_mobile() {
		return show_mobile;
	}

	public String getShow_mail() {
		return show_mail;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public int getAvgscore() {
		return avgscore;
	}

	public int getEvaprice() {
		return evaprice;
	}

	public String getDepartment() {
		return department;
	}

}
