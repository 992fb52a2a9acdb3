/*
 * Plain holder for a posted topic's text and its list of picture maps, read and written only
 * through its accessors.
 */
package com.nf.doctor.bean;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: Content
 * @Description: 发布话题的内容, sent as JSON text
 *
 */
public class Content {
	private String msg;
	private List<Map<String, String>> img;
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setImg(List<Map<String, String>> img) {
		this.img = img;
	}
	public String getMsg() {
		return msg;
	}
	public List<Map<String, String>> getImg() {
		return img;
	}
}
