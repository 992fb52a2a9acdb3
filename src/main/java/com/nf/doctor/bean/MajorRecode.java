package com.nf.doctor.bean;

/**
* @ClassName: MajorRecode
* @Description: 医生诊断之后返回
*
*/
public class MajorRecode {

	private String doctorid;
	private String userid;
	/**
	 * recode_content and advice are separate Strings; either may be null when only the other was
	 * set.
	 */
	private String recode_content;
	private String post_time;
	/**
	 * recode_id and major_id are ints that read 0 until set. major_id has the same name and type
	 * as the field in MajorEvaluationEntity, but nothing here checks that the two match.
	 */
	private int recode_id;
	private int major_id;
	private String advice;
	/**
	 * @param advice the advice to set
	 */
	public void setAdvice(String advice) {
		this.advice = advice;
	}
	/**
	 * @param doctorid the doctorid to set
	 */
	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}
	/**
	 * @param major_id the major_id to set
	 */
	public void setMajor_id(int major_id) {
		this.major_id = major_id;
	}
	/**
	 * @param post_time the post_time to set
	 */
	public void setPost_time(String post_time) {
		this.post_time = post_time;
	}
	/**
	 * @param recode_content the recode_content to set
	 */
	public void setRecode_content(String recode_content) {
		this.recode_content = recode_content;
	}
	/**
	 * @param recode_id the recode_id to set
	 */
	public void setRecode_id(int recode_id) {
		this.recode_id = recode_id;
	}
	/**
	 * @param userid the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * @return the advice
	 */
	public String getAdvice() {
		return advice;
	}
	/**
	 * @return the doctorid
	 */
	public String getDoctorid() {
		return doctorid;
	}
	/**
	 * @return the major_id
	 */
	public int getMajor_id() {
		return major_id;
	}
	/**
	 * @return the post_time
	 */
	public String getPost_time() {
		return post_time;
	}
	/**
	 * @return the recode_content
	 */
	public String getRecode_content() {
		return recode_content;
	}
	/**
	 * @return the recode_id
	 */
	public int getRecode_id() {
		return recode_id;
	}
	/**
	 * @return the userid
	 */
	public String getUserid() {
		return userid;
	}
	
	
}
