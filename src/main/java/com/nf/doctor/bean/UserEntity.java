/*
 * Holds one user's account, profile, score and device values as private fields, each written by
 * its own setter and read back by its own getter with no checks or conversion. The int fields (id,
 * score, the current and next score and grade, weight, height) start at 0 and every String field
 * starts at null until set, so a reader can't tell an unset number from a real 0. The setters are
 * listed in a different order from the fields, but none depends on another, so they may be called
 * in any order.
 */
package com.nf.doctor.bean;

/**
 * @ClassName: UserEntity
 * @Description: 用户实体类
 * 
 */
public class UserEntity {
	
	 	/**
	 	 * Numeric identifier, separate from the String userid; it is set as an int but read back
	 	 * through getId as an Object.
	 	 */
	 	private int id;
	    private String userid;
	    private String type;
	    private String account;
	    private String password;
	    private String token;
	    private String national;
	    private String judgecause;
	    private String card_id;
	    private String del;
	    private String userno;
	    private String fingerprint;
	    private String source;
	    private String fimg;
	    private String birthday;
	    private String sex;
	    private String provice;
	    private String city;
	    private String nick;
	    private String himg;
	    private String userkeys;
	    /**
	     * The five ints from score to next_score are independent: no setter updates one from
	     * another, so keeping grades and scores consistent is left to whoever sets them.
	     */
	    private int score;
	    private int current_score;
	    private int next_grade;
	    private String scorekeys;
	    private int current_grade;
	    private int next_score;
	    private int weight;
	    private int height;
	    private String health;
	    private String deviceno;
	    private String sick_history;
	    private String ispass;
	    
		/**
		 * Each setter stores the value as given; null and empty strings are accepted and kept.
		 */
		public void setIspass(String ispass) {
			this.ispass = ispass;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public void setType(String type) {
			this.type = type;
		}
		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}
		public void setSex(String sex) {
			this.sex = sex;
		}
		public void setProvice(String provice) {
			this.provice = provice;
		}
		public void setCity(String city) {
			this.city = city;
		}
		public void setNick(String nick) {
			this.nick = nick;
		}
		public void setHimg(String himg) {
			this.himg = himg;
		}
		public void setDel(String del) {
			this.del = del;
		}
		public void setSource(String source) {
			this.source = source;
		}
		public void setUserkeys(String userkeys) {
			this.userkeys = userkeys;
		}
		public void setScorekeys(String scorekeys) {
			this.scorekeys = scorekeys;
		}
		public void setScore(int score) {
			this.score = score;
		}
		public void setWeight(int weight) {
			this.weight = weight;
		}
		public void setHeight(int height) {
			this.height = height;
		}
		public void setSick_history(String sick_history) {
			this.sick_history = sick_history;
		}
		public void setToken(String token) {
			this.token = token;
		}
		public void setPassword(String password) {
			this.password = password;
		}
		public void setJudgecause(String judgecause) {
			this.judgecause = judgecause;
		}
		public void setCard_id(String card_id) {
			this.card_id = card_id;
		}
		public void setNational(String national) {
			this.national = national;
		}
		public void setCurrent_score(int current_score) {
			this.current_score = current_score;
		}
		public void setCurrent_grade(int current_grade) {
			this.current_grade = current_grade;
		}
		public void setNext_score(int next_score) {
			this.next_score = next_score;
		}
		public void setNext_grade(int next_grade) {
			this.next_grade = next_grade;
		}
		public void setDeviceno(String deviceno) {
			this.deviceno = deviceno;
		}
		public void setUserno(String userno) {
			this.userno = userno;
		}
		public void setFingerprint(String fingerprint) {
			this.fingerprint = fingerprint;
		}
		public void setFimg(String fimg) {
			this.fimg = fimg;
		}
		public void setAccount(String account) {
			this.account = account;
		}
		public void setHealth(String health) {
			this.health = health;
		}
		/**
		 * Autoboxes the int id to an Integer behind the declared type Object, so callers must cast
		 * before treating it as a number, and a bean reader sees the id property's type as Object
		 * even though setId takes an int.
		 */
		public Object getId() {
			return id;
		}
		public String getUserid() {
			return userid;
		}
		public String getType() {
			return type;
		}
		public String getBirthday() {
			return birthday;
		}
		public String getSex() {
			return sex;
		}
		public String getProvice() {
			return provice;
		}
		public String getCity() {
			return city;
		}
		public String getNick() {
			return nick;
		}
		public String getHimg() {
			return himg;
		}
		public String getDel() {
			return del;
		}
		public String getSource() {
			return source;
		}
		public String getUserkeys() {
			return userkeys;
		}
		public String getScorekeys() {
			return scorekeys;
		}
		/**
		 * Returns 0 when setScore was never called, the same as a real score of 0.
		 */
		public int getScore() {
			return score;
		}
		public int getWeight() {
			return weight;
		}
		public int getHeight() {
			return height;
		}
		public String getSick_history() {
			return sick_history;
		}
		public String getToken() {
			return token;
		}
		public String getPassword() {
			return password;
		}
		public String getJudgecause() {
			return judgecause;
		}
		public String getCard_id() {
			return card_id;
		}
		public String getNational() {
			return national;
		}
		public int getCurrent_score() {
			return current_score;
		}
		public int getCurrent_grade() {
			return current_grade;
		}
		public int getNext_score() {
			return next_score;
		}
		public int getNext_grade() {
			return next_grade;
		}
		public String getDeviceno() {
			return deviceno;
		}
		public String getUserno() {
			return userno;
		}
		public String getFingerprint() {
			return fingerprint;
		}
		public String getFimg() {
			return fimg;
		}
		public String getAccount() {
			return account;
		}
		public String getHealth() {
			return health;
		}
		/**
		 * Returns whatever ispass was last set to, or null; no value is interpreted here.
		 */
		public String getIspass() {
			return ispass;
		}
		
	    
	
}
