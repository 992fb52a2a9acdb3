/*
 * Holds one list of topics together with totalPage, the number of pages, both set through plain
 * accessors.
 */
package com.nf.doctor.bean;

import java.util.List;

/**
 * @ClassName: TopicDetails
 * @Description: 话题列表
 *
 */
public class TopicDetails {
	private int totalPage;
	private List<TopicEntity> list;
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	public void setList(List<TopicEntity> list) {
		this.list = list;
	}
	public int getTotalPage() {
		return totalPage;
	}
	public List<TopicEntity> getList() {
		return list;
	}
}
