package com.nf.doctor.bean;

import java.io.Serializable;

/**
 * The login kept on the device (PreUtil.putUser): account, password and session code.
 */
public class User implements Serializable {
	private String username;
	private String password;
	private String code;
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
