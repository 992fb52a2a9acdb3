/*
 * Wraps a single list of CommentEntity, which stays null until setList is called.
 */
package com.nf.doctor.bean;

import java.util.List;

/**
 * @ClassName: CommentDetails
 * @Description: 话题评论列表
 *
 */
public class CommentDetails {
	private List<CommentEntity> list;
	public void setList(List<CommentEntity> list) {
		this.list = list;
	}
	public List<CommentEntity> getList() {
		return list;
	}
}
