package com.nf.doctor.bean;

/**
 * @ClassName: Report
 * @Description: 化验单或者检测图
 *
 */
public class Report {
	/**
	 * All four fields are Strings stored as given. url is not checked for form, and any field
	 * reads null when never set.
	 */
	private String person;
	private String name;
	private String fact_person;
	private String url;
	/**
	 * @param person the person to set
	 */
	public void setPerson(String person) {
		this.person = person;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param fact_person the fact_person to set
	 */
	public void setFact_person(String fact_person) {
		this.fact_person = fact_person;
	}
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * @return the person
	 */
	public String getPerson() {
		return person;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the fact_person
	 */
	public String getFact_person() {
		return fact_person;
	}
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
	
	
}
