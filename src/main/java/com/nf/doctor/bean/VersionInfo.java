/*
 * Holds one version record's fields with plain setters and getters that store and return each
 * value unchanged; unset ints read 0 and unset references read null.
 */
package com.nf.doctor.bean;

/**
 * @ClassName: VersionInfo
 * @Description: 版本更新实体类
 *
 */
public class VersionInfo {
	private int id;
	private int version;
	private String downloadurl;
	private String updatetime;
	private String msg;
	/**
	 * Typed Object, so any value, number, string or null, can be stored, and callers must check
	 * its runtime type before using it.
	 */
	private Object isnecessary;
	private String isreborn;
	private String type;
	/**
	 * A String while version is an int, so comparing the two needs a conversion done outside this
	 * class.
	 */
	private String oldversion;
	public void setId(int id) {
		this.id = id;
	}
	public void setDownloadurl(String downloadurl) {
		this.downloadurl = downloadurl;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	public void setIsnecessary(Object isnecessary) {
		this.isnecessary = isnecessary;
	}
	public void setIsreborn(String isreborn) {
		this.isreborn = isreborn;
	}
	public void setOldversion(String oldversion) {
		this.oldversion = oldversion;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public int getId() {
		return id;
	}
	public String getDownloadurl() {
		return downloadurl;
	}
	public String getUpdatetime() {
		return updatetime;
	}
	public Object getIsnecessary() {
		return isnecessary;
	}
	public String getIsreborn() {
		return isreborn;
	}
	public String getOldversion() {
		return oldversion;
	}
	public String getType() {
		return type;
	}
	public String getMsg() {
		return msg;
	}
	public int getVersion() {
		return version;
	}
	
	
	
}
