package com.nf.doctor.bean;

import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: MedicDetails
 * @Description: 获取重点检测纪录
 *
 */
public class MedicDetails {
	/**
	 * The parts of one record are held side by side. No setter checks or links them, so any field
	 * reads null if it was never set.
	 */
	private MajorRecode majorRecode;
	private DoctorinfoEntity doctorinfo;
	private MajorEvalEntity majorEval;
	/**
	 * type is a free String; this class does not check its content.
	 */
	private String type;
	/**
	 * In this file UserEntity means the nested MedicDetails.UserEntity below, not
	 * com.nf.doctor.bean.UserEntity. The two are distinct types and cannot be assigned to each
	 * other.
	 */
	private UserEntity user;
	private DoctorEntity doctor;
	/**
	 * question and improve are stored as passed, not copied, and null is accepted. Changes the
	 * caller makes to the list after setting it show through the getters.
	 */
	private List<QuestionEntity> question;
	/**
	 * improve is a list of String-to-String maps, while AnaliysisEntity.improve is a single
	 * String. The two are independent and are not kept in step.
	 */
	private List<Map<String, String>> improve;
	private ContentDataEntity content;
	
	/**
	 * @param majorRecode the majorRecode to set
	 */
	public void setMajorRecode(MajorRecode majorRecode) {
		this.majorRecode = majorRecode;
	}
	/**
	 * @return the majorRecode
	 */
	public MajorRecode getMajorRecode() {
		return majorRecode;
	}
	/**
	 * @param doctorinfo the doctorinfo to set
	 */
	public void setDoctorinfo(DoctorinfoEntity doctorinfo) {
		this.doctorinfo = doctorinfo;
	}
	/**
	 * @param majorEval the majorEval to set
	 */
	public void setMajorEval(MajorEvalEntity majorEval) {
		this.majorEval = majorEval;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @param user the user to set
	 */
	public void setUser(UserEntity user) {
		this.user = user;
	}
	/**
	 * @param doctor the doctor to set
	 */
	public void setDoctor(DoctorEntity doctor) {
		this.doctor = doctor;
	}
	/**
	 * @param question the question to set
	 */
	public void setQuestion(List<QuestionEntity> question) {
		this.question = question;
	}
	/**
	 * @param improve the improve to set
	 */
	public void setImprove(List<Map<String, String>> improve) {
		this.improve = improve;
	}
	/**
	 * @return the doctorinfo
	 */
	public DoctorinfoEntity getDoctorinfo() {
		return doctorinfo;
	}
	/**
	 * @return the majorEval
	 */
	public MajorEvalEntity getMajorEval() {
		return majorEval;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @return the user
	 */
	public UserEntity getUser() {
		return user;
	}
	/**
	 * @return the doctor
	 */
	public DoctorEntity getDoctor() {
		return doctor;
	}
	/**
	 * @return the question
	 */
	public List<QuestionEntity> getQuestion() {
		return question;
	}
	/**
	 * @return the improve
	 */
	public List<Map<String, String>> getImprove() {
		return improve;
	}
	/**
	 * @return the content
	 */
	public ContentDataEntity getContent() {
		return content;
	}
	public void setContent(ContentDataEntity content) {
		this.content = content;
	}
	/**
	 * A static nested class, so it can be created without a MedicDetails instance. Its fields
	 * match the top-level UserEntity, but getId here returns int while the top-level class returns
	 * Object. A change made to one class is not reflected in the other.
	 */
	public static class UserEntity {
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
		 * score, current_score, next_score, current_grade and next_grade are stored independently.
		 * Nothing here derives one from another or checks their order.
		 */
		private int score;
		private int current_score;
		private int next_grade;
		private String scorekeys;
		private int current_grade;
		private int next_score;
		/**
		 * weight and height are ints that read 0 when unset; no unit or range is enforced here.
		 */
		private int weight;
		private int height;
		private String health;
		private String deviceno;
		private String sick_history;
		/**
		 * ispass and del are Strings stored unchanged; nothing here interprets their content.
		 */
		private String ispass;
		/**
		 * @param ispass the ispass to set
		 */
		public void setIspass(String ispass) {
			this.ispass = ispass;
		}
		/**
		 * @param id the id to set
		 */
		public void setId(int id) {
			this.id = id;
		}
		/**
		 * @param userid the userid to set
		 */
		public void setUserid(String userid) {
			this.userid = userid;
		}
		/**
		 * @param type the type to set
		 */
		public void setType(String type) {
			this.type = type;
		}
		/**
		 * @param birthday the birthday to set
		 */
		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}
		/**
		 * @param sex the sex to set
		 */
		public void setSex(String sex) {
			this.sex = sex;
		}
		/**
		 * @param provice the provice to set
		 */
		public void setProvice(String provice) {
			this.provice = provice;
		}
		/**
		 * @param city the city to set
		 */
		public void setCity(String city) {
			this.city = city;
		}
		/**
		 * @param nick the nick to set
		 */
		public void setNick(String nick) {
			this.nick = nick;
		}
		/**
		 * @param himg the himg to set
		 */
		public void setHimg(String himg) {
			this.himg = himg;
		}
		/**
		 * @param del the del to set
		 */
		public void setDel(String del) {
			this.del = del;
		}
		/**
		 * @param source the source to set
		 */
		public void setSource(String source) {
			this.source = source;
		}
		/**
		 * @param userkeys the userkeys to set
		 */
		public void setUserkeys(String userkeys) {
			this.userkeys = userkeys;
		}
		/**
		 * @param scorekeys the scorekeys to set
		 */
		public void setScorekeys(String scorekeys) {
			this.scorekeys = scorekeys;
		}
		/**
		 * @param score the score to set
		 */
		public void setScore(int score) {
			this.score = score;
		}
		/**
		 * @param weight the weight to set
		 */
		public void setWeight(int weight) {
			this.weight = weight;
		}
		/**
		 * @param height the height to set
		 */
		public void setHeight(int height) {
			this.height = height;
		}
		/**
		 * @param sick_history the sick_history to set
		 */
		public void setSick_history(String sick_history) {
			this.sick_history = sick_history;
		}
		/**
		 * @param token the token to set
		 */
		public void setToken(String token) {
			this.token = token;
		}
		/**
		 * @param password the password to set
		 */
		public void setPassword(String password) {
			this.password = password;
		}
		/**
		 * @param judgecause the judgecause to set
		 */
		public void setJudgecause(String judgecause) {
			this.judgecause = judgecause;
		}
		/**
		 * @param card_id the card_id to set
		 */
		public void setCard_id(String card_id) {
			this.card_id = card_id;
		}
		/**
		 * @param national the national to set
		 */
		public void setNational(String national) {
			this.national = national;
		}
		/**
		 * @param current_score the current_score to set
		 */
		public void setCurrent_score(int current_score) {
			this.current_score = current_score;
		}
		/**
		 * @param current_grade the current_grade to set
		 */
		public void setCurrent_grade(int current_grade) {
			this.current_grade = current_grade;
		}
		/**
		 * @param next_score the next_score to set
		 */
		public void setNext_score(int next_score) {
			this.next_score = next_score;
		}
		/**
		 * @param next_grade the next_grade to set
		 */
		public void setNext_grade(int next_grade) {
			this.next_grade = next_grade;
		}
		/**
		 * @param deviceno the deviceno to set
		 */
		public void setDeviceno(String deviceno) {
			this.deviceno = deviceno;
		}
		/**
		 * @param userno the userno to set
		 */
		public void setUserno(String userno) {
			this.userno = userno;
		}
		/**
		 * @param fingerprint the fingerprint to set
		 */
		public void setFingerprint(String fingerprint) {
			this.fingerprint = fingerprint;
		}
		/**
		 * @param fimg the fimg to set
		 */
		public void setFimg(String fimg) {
			this.fimg = fimg;
		}
		/**
		 * @param account the account to set
		 */
		public void setAccount(String account) {
			this.account = account;
		}
		/**
		 * @param health the health to set
		 */
		public void setHealth(String health) {
			this.health = health;
		}
		/**
		 * @return the id
		 */
		public int getId() {
			return id;
		}
		/**
		 * @return the userid
		 */
		public String getUserid() {
			return userid;
		}
		/**
		 * @return the type
		 */
		public String getType() {
			return type;
		}
		/**
		 * @return the birthday
		 */
		public String getBirthday() {
			return birthday;
		}
		/**
		 * @return the sex
		 */
		public String getSex() {
			return sex;
		}
		/**
		 * @return the provice
		 */
		public String getProvice() {
			return provice;
		}
		/**
		 * @return the city
		 */
		public String getCity() {
			return city;
		}
		/**
		 * @return the nick
		 */
		public String getNick() {
			return nick;
		}
		/**
		 * @return the himg
		 */
		public String getHimg() {
			return himg;
		}
		/**
		 * @return the del
		 */
		public String getDel() {
			return del;
		}
		/**
		 * @return the source
		 */
		public String getSource() {
			return source;
		}
		/**
		 * @return the userkeys
		 */
		public String getUserkeys() {
			return userkeys;
		}
		/**
		 * @return the scorekeys
		 */
		public String getScorekeys() {
			return scorekeys;
		}
		/**
		 * @return the score
		 */
		public int getScore() {
			return score;
		}
		/**
		 * @return the weight
		 */
		public int getWeight() {
			return weight;
		}
		/**
		 * @return the height
		 */
		public int getHeight() {
			return height;
		}
		/**
		 * @return the sick_history
		 */
		public String getSick_history() {
			return sick_history;
		}
		/**
		 * @return the token
		 */
		public String getToken() {
			return token;
		}
		/**
		 * @return the password
		 */
		public String getPassword() {
			return password;
		}
		/**
		 * @return the judgecause
		 */
		public String getJudgecause() {
			return judgecause;
		}
		/**
		 * @return the card_id
		 */
		public String getCard_id() {
			return card_id;
		}
		/**
		 * @return the national
		 */
		public String getNational() {
			return national;
		}
		/**
		 * @return the current_score
		 */
		public int getCurrent_score() {
			return current_score;
		}
		/**
		 * @return the current_grade
		 */
		public int getCurrent_grade() {
			return current_grade;
		}
		/**
		 * @return the next_score
		 */
		public int getNext_score() {
			return next_score;
		}
		/**
		 * @return the next_grade
		 */
		public int getNext_grade() {
			return next_grade;
		}
		/**
		 * @return the deviceno
		 */
		public String getDeviceno() {
			return deviceno;
		}
		/**
		 * @return the userno
		 */
		public String getUserno() {
			return userno;
		}
		/**
		 * @return the fingerprint
		 */
		public String getFingerprint() {
			return fingerprint;
		}
		/**
		 * @return the fimg
		 */
		public String getFimg() {
			return fimg;
		}
		/**
		 * @return the account
		 */
		public String getAccount() {
			return account;
		}
		/**
		 * @return the health
		 */
		public String getHealth() {
			return health;
		}
		/**
		 * @return the ispass
		 */
		public String getIspass() {
			return ispass;
		}
		
		
	}
	
	/**
	 * 
	 * @ClassName: QuestionEntity
	 * @Description: 额外增加的问题及回答
	 *
	 */
	public static class QuestionEntity {
		/**
		 * A static nested pair of title and answer. Either part reads null if it was never set.
		 */
		private String title;
		private String answer;
		/**
		 * @param title the title to set
		 */
		public void setTitle(String title) {
			this.title = title;
		}
		/**
		 * @param answer the answer to set
		 */
		public void setAnswer(String answer) {
			this.answer = answer;
		}
		/**
		 * @return the title
		 */
		public String getTitle() {
			return title;
		}
		/**
		 * @return the answer
		 */
		public String getAnswer() {
			return answer;
		}
		
		
	}
	
	
	/**
	 * 
	 * @ClassName: ContentDataEntity
	 * @Description: 封装其余的内容
	 * 该封装多了一个诊断结果数据
	 */
	public static class ContentDataEntity {
		/**
		 * A static nested class. data is stored by reference, not copied, so later changes to the
		 * passed map show through getData.
		 */
		private Map<String, String> data;
		private AnaliysisEntity analiysis;
		/**
		 * @return the data
		 */
		public Map<String, String> getData() {
			return data;
		}
		/**
		 * @param data the data to set
		 */
		public void setData(Map<String, String> data) {
			this.data = data;
		}
		/**
		 * @return the analiysis
		 */
		public AnaliysisEntity getAnaliysis() {
			return analiysis;
		}
		public void setAnaliysis(AnaliysisEntity analiysis) {
			this.analiysis = analiysis;
		}
		
		
	}
	
	/**
	 * 
	 * @ClassName: AnaliysisEntity
	 * @Description: 解析数据
	 *
	 */
	public static class AnaliysisEntity {
		/**
		 * A static nested class. id reads 0 until set, and every text part is a separate String
		 * with no required content.
		 */
		private int id;
		private String name;
		private String define;
		private String perform;
		private String analysis;
		private String main;
		private String advice;
		private String improve;
		/**
		 * @param id the id to set
		 */
		public void setId(int id) {
			this.id = id;
		}
		/**
		 * @param name the name to set
		 */
		public void setName(String name) {
			this.name = name;
		}
		/**
		 * @param define the define to set
		 */
		public void setDefine(String define) {
			this.define = define;
		}
		/**
		 * @param perform the perform to set
		 */
		public void setPerform(String perform) {
			this.perform = perform;
		}
		/**
		 * @param analysis the analysis to set
		 */
		public void setAnalysis(String analysis) {
			this.analysis = analysis;
		}
		/**
		 * @param main the main to set
		 */
		public void setMain(String main) {
			this.main = main;
		}
		/**
		 * @param advice the advice to set
		 */
		public void setAdvice(String advice) {
			this.advice = advice;
		}
		/**
		 * @param improve the improve to set
		 */
		public void setImprove(String improve) {
			this.improve = improve;
		}
		/**
		 * @return the id
		 */
		public int getId() {
			return id;
		}
		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		/**
		 * @return the define
		 */
		public String getDefine() {
			return define;
		}
		/**
		 * @return the perform
		 */
		public String getPerform() {
			return perform;
		}
		/**
		 * @return the analysis
		 */
		public String getAnalysis() {
			return analysis;
		}
		/**
		 * @return the main
		 */
		public String getMain() {
			return main;
		}
		/**
		 * @return the advice
		 */
		public String getAdvice() {
			return advice;
		}
		/**
		 * @return the improve
		 */
		public String getImprove() {
			return improve;
		}
		
		
	}
}
