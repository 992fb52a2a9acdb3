package com.nf.doctor.bean;

/**
 * 
 * @ClassName: MajorEvaluationEntity
 * @Description: 申请评测诊断接口实体
 *
 */
public class MajorEvaluationEntity {

	/**
	 * Accessor names keep the underscore, so under JavaBeans naming the property is "major_id",
	 * matching the field name rather than a camel-case form. The same holds for every snake_case
	 * field here.
	 */
	private int major_id;
	private String doctorid;
	private String userid;
	private String history_sick;
	/**
	 * is_accept and is_look are kept as Strings, not booleans. Whatever text is set is stored
	 * unchanged, and nothing here maps it to true or false.
	 */
	private String is_accept;
	private String type;
	private String orderno;
	private String is_look;
	private String post_time;
	/**
	 * price and major_id are ints that read 0 until set, so an unset value cannot be told apart
	 * from an explicit 0. Negative values are not rejected.
	 */
	private int price;
	private String nation;
	private String sex;
	private String username;
	private String nick;
	private String phone;
	private String cardno;
	/**
	 * age is a String, so no numeric range is enforced; any text is stored as given.
	 */
	private String age;
	
	/**
	 * @param age the age to set
	 */
	public void setAge(String age) {
		this.age = age;
	}
	/**
	 * @param cardno the cardno to set
	 */
	public void setCardno(String cardno) {
		this.cardno = cardno;
	}
	/**
	 * @param doctorid the doctorid to set
	 */
	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}
	/**
	 * @param history_sick the history_sick to set
	 */
	public void setHistory_sick(String history_sick) {
		this.history_sick = history_sick;
	}
	/**
	 * @param is_accept the is_accept to set
	 */
	public void setIs_accept(String is_accept) {
		this.is_accept = is_accept;
	}
	/**
	 * @param is_look the is_look to set
	 */
	public void setIs_look(String is_look) {
		this.is_look = is_look;
	}
	/**
	 * @param major_id the major_id to set
	 */
	public void setMajor_id(int major_id) {
		this.major_id = major_id;
	}
	/**
	 * @param nation the nation to set
	 */
	public void setNation(String nation) {
		this.nation = nation;
	}
	/**
	 * @param nick the nick to set
	 */
	public void setNick(String nick) {
		this.nick = nick;
	}
	/**
	 * @param orderno the orderno to set
	 */
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * @param post_time the post_time to set
	 */
	public void setPost_time(String post_time) {
		this.post_time = post_time;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(int price) {
		this.price = price;
	}
	/**
	 * @param sex the sex to set
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @param userid the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @return the age
	 */
	public String getAge() {
		return age;
	}
	/**
	 * @return the cardno
	 */
	public String getCardno() {
		return cardno;
	}
	/**
	 * @return the doctorid
	 */
	public String getDoctorid() {
		return doctorid;
	}
	/**
	 * @return the history_sick
	 */
	public String getHistory_sick() {
		return history_sick;
	}
	/**
	 * @return the is_accept
	 */
	public String getIs_accept() {
		return is_accept;
	}
	/**
	 * @return the is_look
	 */
	public String getIs_look() {
		return is_look;
	}
	/**
	 * @return the major_id
	 */
	public int getMajor_id() {
		return major_id;
	}
	/**
	 * @return the nation
	 */
	public String getNation() {
		return nation;
	}
	/**
	 * @return the nick
	 */
	public String getNick() {
		return nick;
	}
	/**
	 * @return the orderno
	 */
	public String getOrderno() {
		return orderno;
	}
	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}
	/**
	 * @return the post_time
	 */
	public String getPost_time() {
		return post_time;
	}
	/**
	 * @return the price
	 */
	public int getPrice() {
		return price;
	}
	/**
	 * @return the sex
	 */
	public String getSex() {
		return sex;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @return the userid
	 */
	public String getUserid() {
		return userid;
	}
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	
	
}
