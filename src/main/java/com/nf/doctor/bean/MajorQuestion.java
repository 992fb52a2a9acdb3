package com.nf.doctor.bean;

/**
 * @ClassName: MajorQuestion
 * @Description: 专业评估的问题及回答
 *
 */
public class MajorQuestion {
	private String title;
	private String answer;
	public void setTitle(String title) {
		this.title = title;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getTitle() {
		return title;
	}
	public String getAnswer() {
		return answer;
	}
}
