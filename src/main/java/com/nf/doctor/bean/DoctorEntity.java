/*
 * Holds one account's profile as a flat mutable bean: identifiers, location, body and health
 * fields, grade and score counts, status strings, and password and token strings. Each setter
 * stores its argument unchanged and each getter returns it, with nothing computed or checked
 * across fields. Unset ints read 0 and unset strings read null.
 */
package com.nf.doctor.bean;

public class DoctorEntity {
	private String account;
	private String birthday;
	/**
	 * Snake-case names such as card_id keep their underscore in the accessor names, so the
	 * JavaBean property is card_id, not cardId.
	 */
	private String card_id;
	private String city;
	/**
	 * The grade and score ints are set separately, and no method relates current values to next
	 * ones. A caller updating one must update the others: raising current_score past next_score
	 * leaves next_grade untouched.
	 */
	private int current_grade;
	private int current_score;
	/**
	 * del is a String here, while MainnoteEntity stores its del as an int, so code moving values
	 * between them must convert.
	 */
	private String del;
	private String deviceno;
	private String fimg;
	private String fingerprint;
	private String health;
	/**
	 * height and weight are ints with no unit or range check, so negative values are stored as
	 * given.
	 */
	private int height;
	private String himg;
	private int id;
	/**
	 * ispass and judgecause are independent strings; setting one does not clear or change the
	 * other.
	 */
	private String ispass;
	private String judgecause;
	private String national;
	private int next_grade;
	private int next_score;
	private String nick;
	/**
	 * password and token are plain strings, held as set and returned unchanged by their getters.
	 */
	private String password;
	/**
	 * The field and its accessors are spelled provice, which makes the bean property provice.
	 */
	private String provice;
	private int score;
	private String scorekeys;
	private String sex;
	private String sick_history;
	private String source;
	private String token;
	private String type;
	private String userid;
	private String userkeys;
	private String userno;
	/**
	 * weight is the last field; like the other ints it defaults to 0, so 0 cannot mark a missing
	 * value as distinct from a real 0.
	 */
	private int weight;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCurrent_grade(int current_grade) {
		this.current_grade = current_grade;
	}

	public void setCurrent_score(int current_score) {
		this.current_score = current_score;
	}

	public void setDel(String del) {
		this.del = del;
	}

	public void setDeviceno(String deviceno) {
		this.deviceno = deviceno;
	}

	public void setFimg(String fimg) {
		this.fimg = fimg;
	}

	public void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}

	public void setHealth(String health) {
		this.health = health;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setHimg(String himg) {
		this.himg = himg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIspass(String ispass) {
		this.ispass = ispass;
	}

	public void setJudgecause(String judgecause) {
		this.judgecause = judgecause;
	}

	public void setNational(String national) {
		this.national = national;
	}

	public void setNext_grade(int next_grade) {
		this.next_grade = next_grade;
	}

	public void setNext_score(int next_score) {
		this.next_score = next_score;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setProvice(String provice) {
		this.provice = provice;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setScorekeys(String scorekeys) {
		this.scorekeys = scorekeys;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSick_history(String sick_history) {
		this.sick_history = sick_history;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUserkeys(String userkeys) {
		this.userkeys = userkeys;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getAccount() {
		return account;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCard_id() {
		return card_id;
	}

	public String getCity() {
		return city;
	}

	public int getCurrent_grade() {
		return current_grade;
	}

	public int getCurrent_score() {
		return current_score;
	}

	public String getDel() {
		return del;
	}

	public String getDeviceno() {
		return deviceno;
	}

	public String getFimg() {
		return fimg;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public String getHealth() {
		return health;
	}

	public int getHeight() {
		return height;
	}

	public String getHimg() {
		return himg;
	}

	public int getId() {
		return id;
	}

	public String getIspass() {
		return ispass;
	}

	public String getJudgecause() {
		return judgecause;
	}

	public String getNational() {
		return national;
	}

	public int getNext_grade() {
		return next_grade;
	}

	public int getNext_score() {
		return next_score;
	}

	public String getNick() {
		return nick;
	}

	public String getPassword() {
		return password;
	}

	public String getProvice() {
		return provice;
	}

	public int getScore() {
		return score;
	}

	public String getScorekeys() {
		return scorekeys;
	}

	public String getSex() {
		return sex;
	}

	public String getSick_history() {
		return sick_history;
	}

	public String getSource() {
		return source;
	}

	public String getToken() {
		return token;
	}

	public String getType() {
		return type;
	}

	public String getUserid() {
		return userid;
	}

	public String getUserkeys() {
		return userkeys;
	}

	public String getUserno() {
		return userno;
	}

	public int getWeight() {
		return weight;
	}

}
