/*
 * Topic record with its author, time, text, pictures, praise state and counts, and its comments.
 * It has plain accessors only, with no checks and no derived values.
 */
package com.nf.doctor.bean;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: TopicEntity
 * @Description: 话题
 *
 */
public class TopicEntity {
	private int id;
	private String nike;
	private String himg;
	private String createtime;
	private String msg;
	/**
	 * Each map holds one picture url under its 1-based position, e.g. [{"1":url},{"2":url}].
	 */
	private List<Map<String, String>> img;
	/**
	 * "y" when the current doctor has praised the topic.
	 */
	private String ispraise;
	/**
	 * Kept as its own number; nothing here keeps it in step with praise or ispraise.
	 */
	private int praisenum;
	/**
	 * Kept as its own number; nothing here ties it to the size of comment.
	 */
	private int commentnum;
	/**
	 * The names of those who praised, as one text.
	 */
	private String praise;
	/**
	 * Stays null until setComment is called.
	 */
	private List<CommentEntity> comment;
	public void setId(int id) {
		this.id = id;
	}
	public void setNike(String nike) {
		this.nike = nike;
	}
	public void setHimg(String himg) {
		this.himg = himg;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setImg(List<Map<String, String>> img) {
		this.img = img;
	}
	public void setIspraise(String ispraise) {
		this.ispraise = ispraise;
	}
	public void setPraisenum(int praisenum) {
		this.praisenum = praisenum;
	}
	public void setCommentnum(int commentnum) {
		this.commentnum = commentnum;
	}
	public void setPraise(String praise) {
		this.praise = praise;
	}
	public void setComment(List<CommentEntity> comment) {
		this.comment = comment;
	}
	public int getId() {
		return id;
	}
	public String getNike() {
		return nike;
	}
	public String getHimg() {
		return himg;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getMsg() {
		return msg;
	}
	/**
	 * Returns the list itself, not a copy, so a caller's changes affect this topic.
	 */
	public List<Map<String, String>> getImg() {
		return img;
	}
	/**
	 * Returns the raw flag; callers compare it with "y" themselves.
	 */
	public String getIspraise() {
		return ispraise;
	}
	public int getPraisenum() {
		return praisenum;
	}
	public int getCommentnum() {
		return commentnum;
	}
	public String getPraise() {
		return praise;
	}
	public List<CommentEntity> getComment() {
		return comment;
	}
}
