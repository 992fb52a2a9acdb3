/*
 * Holds the summary fields for one major_id: age, sex, nation, cardno, phone and history_sick, the
 * linked userid, username and doctorid, an orderno, an int price, and the is_accept, is_look and
 * del status strings. Accessors store and return values unchanged with no checks, so status
 * changes and consistency with orderno are left to callers.
 */
package com.nf.doctor.bean;

/**
 * 会诊报总信息
 *
 */
public class MajorEvalEntity {
	/**
	 * age is an int with no range check; unset, it reads 0, indistinguishable from an age of 0.
	 */
	private int age;
	private String cardno;
	private String del;
	private String doctorid;
	private String history_sick;
	/**
	 * is_accept and is_look are strings, not booleans, and this class assigns no meaning to their
	 * values.
	 */
	private String is_accept;
	private String is_look;
	private int major_id;
	private String nation;
	private String orderno;
	private String phone;
	/**
	 * post_time and update_time are unparsed strings; nothing keeps update_time at or after
	 * post_time.
	 */
	private String post_time;
	/**
	 * price is a whole int, so a fractional amount such as 9.5 cannot be held.
	 */
	private int price;
	private String sex;
	private String type;
	private String update_time;
	private String userid;
	private String username;

	public void setAge(int age) {
		this.age = age;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public void setDel(String del) {
		this.del = del;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}

	public void setHistory_sick(String history_sick) {
		this.history_sick = history_sick;
	}

	public void setIs_accept(String is_accept) {
		this.is_accept = is_accept;
	}

	public void setIs_look(String is_look) {
		this.is_look = is_look;
	}

	public void setMajor_id(int major_id) {
		this.major_id = major_id;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPost_time(String post_time) {
		this.post_time = post_time;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getAge() {
		return age;
	}

	public String getCardno() {
		return cardno;
	}

	public String getDel() {
		return del;
	}

	public String getDoctorid() {
		return doctorid;
	}

	public String getHistory_sick() {
		return history_sick;
	}

	public String getIs_accept() {
		return is_accept;
	}

	public String getIs_look() {
		return is_look;
	}

	public int getMajor_id() {
		return major_id;
	}

	public String getNation() {
		return nation;
	}

	public String getOrderno() {
		return orderno;
	}

	public String getPhone() {
		return phone;
	}

	public String getPost_time() {
		return post_time;
	}

	public int getPrice() {
		return price;
	}

	public String getSex() {
		return sex;
	}

	public String getType() {
		return type;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}
}
