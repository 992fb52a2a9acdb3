/*
 * Consultation record that can travel in an Intent as a Parcelable. writeToParcel writes the six
 * fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.nf.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: Question
 * @Description: 问诊; handed to the chat screen as a Parcelable
 *
 */
public class Question implements Parcelable {
	private int id;
	private String nick;
	private String himg;
	private String title;
	private String createtime;
	/**
	 * 未读消息数
	 */
	private String count;

	public Question() {
	}

	/**
	 * Reads must follow the order writeToParcel writes: id, nick, himg, title, createtime, count.
	 * A new field has to go in at the same place in both methods, or every later field is read
	 * into the wrong member.
	 */
	protected Question(Parcel in) {
		id = in.readInt();
		nick = in.readString();
		himg = in.readString();
		title = in.readString();
		createtime = in.readString();
		count = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(nick);
		dest.writeString(himg);
		dest.writeString(title);
		dest.writeString(createtime);
		dest.writeString(count);
	}

	@Override
	public int describeContents() {
		// Nothing written holds a file descriptor, so no special contents are flagged.
		return 0;
	}

	/**
	 * Parcelable requires this static field under this name; the system uses it to rebuild
	 * Question objects and arrays.
	 */
	public static final Creator<Question> CREATOR = new Creator<Question>() {
		@Override
		public Question createFromParcel(Parcel in) {
			return new Question(in);
		}

		@Override
		public Question[] newArray(int size) {
			return new Question[size];
		}
	};

	public void setId(int id) {
		this.id = id;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setHimg(String himg) {
		this.himg = himg;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public int getId() {
		return id;
	}
	public String getNick() {
		return nick;
	}
	public String getHimg() {
		return himg;
	}
	public String getTitle() {
		return title;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getCount() {
		return count;
	}
}
