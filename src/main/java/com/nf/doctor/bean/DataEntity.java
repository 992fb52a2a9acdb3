/*
 * Holds one record's answer and ask fields, its timestamps, ids, title and type as a flat bean.
 * Each setter just stores its argument and each getter returns it, with no checks or conversion.
 */
package com.nf.doctor.bean;

public class DataEntity {
	private String answercontent;
	private String answerhimg;
	private String answerid;
	private String answernick;
	private String askcontent;
	private String askhimg;
	/**
	 * createtime and updatetime are plain strings, so no date parsing or format check happens
	 * here; whatever text is set comes back unchanged.
	 */
	private String createtime;
	/**
	 * id and mainid are primitive ints and cannot be null, so a record whose ids were never set
	 * reports 0, which callers cannot tell apart from a real id of 0.
	 */
	private int id;
	private int mainid;
	private String title;
	private String type;
	private String updatetime;

	public void setAnswercontent(String answercontent) {
		this.answercontent = answercontent;
	}

	public void setAnswerhimg(String answerhimg) {
		this.answerhimg = answerhimg;
	}

	public void setAnswerid(String answerid) {
		this.answerid = answerid;
	}

	public void setAnswernick(String answernick) {
		this.answernick = answernick;
	}

	public void setAskcontent(String askcontent) {
		this.askcontent = askcontent;
	}

	public void setAskhimg(String askhimg) {
		this.askhimg = askhimg;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMainid(int mainid) {
		this.mainid = mainid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getAnswercontent() {
		return answercontent;
	}

	public String getAnswerhimg() {
		return answerhimg;
	}

	public String getAnswerid() {
		return answerid;
	}

	public String getAnswernick() {
		return answernick;
	}

	public String getAskcontent() {
		return askcontent;
	}

	public String getAskhimg() {
		return askhimg;
	}

	public String getCreatetime() {
		return createtime;
	}

	public int getId() {
		return id;
	}

	public int getMainid() {
		return mainid;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUpdatetime() {
		return updatetime;
	}

}
