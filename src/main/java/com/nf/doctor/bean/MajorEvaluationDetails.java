/*
 * Wraps a single list of MajorEvaluationEntity items, which stays null until setList is called.
 */
package com.nf.doctor.bean;

import java.util.List;

/**
 * @ClassName: MajorEvaluationDetails
 * @Description: 专业评估列表
 *
 */
public class MajorEvaluationDetails {
	private List<MajorEvaluationEntity> list;
	public void setList(List<MajorEvaluationEntity> list) {
		this.list = list;
	}
	public List<MajorEvaluationEntity> getList() {
		return list;
	}
}
