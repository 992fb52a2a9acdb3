/*
 * Holds profile, contact and hospital strings plus autoid, avgscore and evaprice for one doctorid.
 * Accessors store and return values unchanged, with no validation or derived fields. For example,
 * hospital, hospitalid and hospitalname are kept separately, and nothing ensures they match.
 */
package com.nf.doctor.bean;

/**
 * 医生具体信息
 *
 */
public class DoctorinfoEntity {
	/**
	 * autoid is a primitive int and reads 0 until set.
	 */
	private int autoid;
	/**
	 * avgscore and evaprice are doubles here, unlike the int fields of the same names in
	 * DoctorApplyEntity. Copying from this class into that one needs a cast that drops the
	 * fraction, so 4.7 becomes 4.
	 */
	private double avgscore;
	private String department;
	private String doctorid;
	private double evaprice;
	private String experience;
	private String goodremedy;
	/**
	 * himg, nick, htype and the hospitaladdress, hospitalid and hospitalname fields have no
	 * counterpart in DoctorApplyEntity. Most of its other fields match this class by name.
	 */
	private String himg;
	/**
	 * hospital and the three hospital-prefixed strings are independent; setting one never updates
	 * another.
	 */
	private String hospital;
	private String hospitaladdress;
	private String hospitalid;
	private String hospitalname;
	private String htype;
	private String mail;
	private String mobile;
	private String nick;
	private String professional;
	private String prosonalweb;
	private String qq;
	/**
	 * show_mail and show_mobile are plain strings; this class neither defines nor checks their
	 * allowed values.
	 */
	private String show_mail;
	private String show_mobile;
	private String telphone;
	/**
	 * updatetime and worktime are unparsed text, returned exactly as set.
	 */
	private String updatetime;
	private String worktime;

	public void setAutoid(int autoid) {
		this.autoid = autoid;
	}

	public void setAvgscore(double avgscore) {
		this.avgscore = avgscore;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}

	public void setEvaprice(double evaprice) {
		this.evaprice = evaprice;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setGoodremedy(String goodremedy) {
		this.goodremedy = goodremedy;
	}

	public void setHimg(String himg) {
		this.himg = himg;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setHospitaladdress(String hospitaladdress) {
		this.hospitaladdress = hospitaladdress;
	}

	public void setHospitalid(String hospitalid) {
		this.hospitalid = hospitalid;
	}

	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}

	public void setHtype(String htype) {
		this.htype = htype;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setProfessional(String professional) {
		this.professional = professional;
	}

	public void setProsonalweb(String prosonalweb) {
		this.prosonalweb = prosonalweb;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setShow_mail(String show_mail) {
		this.show_mail = show_mail;
	}

	public void setShow_mobile(String show_mobile) {
		this.show_mobile = show_mobile;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}

	public int getAutoid() {
		return autoid;
	}

	/**
	 * getAvgscore returns 0.0 for a record where it was never set, the same as a real score of 0.
	 */
	public double getAvgscore() {
		return avgscore;
	}

	public String getDepartment() {
		return department;
	}

	public String getDoctorid() {
		return doctorid;
	}

	public double getEvaprice() {
		return evaprice;
	}

	public String getExperience() {
		return experience;
	}

	public String getGoodremedy() {
		return goodremedy;
	}

	public String getHimg() {
		return himg;
	}

	public String getHospital() {
		return hospital;
	}

	public String getHospitaladdress() {
		return hospitaladdress;
	}

	public String getHospitalid() {
		return hospitalid;
	}

	public String getHospitalname() {
		return hospitalname;
	}

	public String getHtype() {
		return htype;
	}

	public String getMail() {
		return mail;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNick() {
		return nick;
	}

	public String getProfessional() {
		return professional;
	}

	public String getProsonalweb() {
		return prosonalweb;
	}

	public String getQq() {
		return qq;
	}

	public String getShow_mail() {
		return show_mail;
	}

	public String getShow_mobile() {
		return show_mobile;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getWorktime() {
		return worktime;
	}

}
