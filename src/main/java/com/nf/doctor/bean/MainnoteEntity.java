/*
 * Holds a record tying a userid and usernick to a doctorid, with title, content and type, a reply
 * count, status flags and a last-time string for each side. Every accessor just stores or returns
 * its field. When content changes, this class does not update replyno, status or the time strings,
 * so callers maintain them.
 */
package com.nf.doctor.bean;

public class MainnoteEntity {
	private String content;
	private String createtime;
	/**
	 * del is an int here, not a String as in DoctorEntity and MajorEvalEntity; unset, it reads 0.
	 */
	private int del;
	private String doctor_lasttime;
	private String doctorid;
	private int id;
	/**
	 * is_mark and user_islook are strings rather than booleans, so stored text comes back as is
	 * and this class gives no meaning to any value.
	 */
	private String is_mark;
	private String lastmodiynick;
	/**
	 * replyno is an independent int; nothing here increments it, and it reads 0 until set.
	 */
	private int replyno;
	private int status;
	private String title;
	private String type;
	private String user_islook;
	/**
	 * doctor_lasttime and user_lasttime are separate strings, with no ordering check between them
	 * or against createtime.
	 */
	private String user_lasttime;
	private String userid;
	private String usernick;

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setDel(int del) {
		this.del = del;
	}

	public void setDoctor_lasttime(String doctor_lasttime) {
		this.doctor_lasttime = doctor_lasttime;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_mark(String is_mark) {
		this.is_mark = is_mark;
	}

	public void setLastmodiynick(String lastmodiynick) {
		this.lastmodiynick = lastmodiynick;
	}

	public void setReplyno(int replyno) {
		this.replyno = replyno;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUser_islook(String user_islook) {
		this.user_islook = user_islook;
	}

	public void setUser_lasttime(String user_lasttime) {
		this.user_lasttime = user_lasttime;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsernick(String usernick) {
		this.usernick = usernick;
	}

	public String getContent() {
		return content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public int getDel() {
		return del;
	}

	public String getDoctor_lasttime() {
		return doctor_lasttime;
	}

	public String getDoctorid() {
		return doctorid;
	}

	public int getId() {
		return id;
	}

	public String getIs_mark() {
		return is_mark;
	}

	public String getLastmodiynick() {
		return lastmodiynick;
	}

	public int getReplyno() {
		return replyno;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUser_islook() {
		return user_islook;
	}

	public String getUser_lasttime() {
		return user_lasttime;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsernick() {
		return usernick;
	}

}
