/*
 * Carries one comment's text, an int id, and the nike, replynike and replyuserid strings through
 * accessors that only store and return; fields never set read back as null, or 0 for id.
 */
package com.nf.doctor.bean;

public class CommentEntity {
	private String comment;
	private int id;
	private String nike;
	private String replynike;
	private String replyuserid;
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setNike(String nike) {
		this.nike = nike;
	}
	public void setReplyuserid(String replyuserid) {
		this.replyuserid = replyuserid;
	}
	public String getComment() {
		return comment;
	}
	public int getId() {
		return id;
	}
	public String getNike() {
		return nike;
	}
	public String getReplyuserid() {
		return replyuserid;
	}
	/**
	 * The replynike accessors sit after the others but follow the same pattern, so the bean
	 * property is replynike.
	 */
	public String getReplynike() {
		return replynike;
	}
	public void setReplynike(String replynike) {
		this.replynike = replynike;
	}

}
