/*
 * Serializable record of one person's profile and account values, held as thirty String fields
 * with a getter and setter for each. It can be built empty and filled through setters, or filled
 * in one step by the positional all-fields constructor. Neither path validates, trims or converts
 * anything. toString renders the whole record as one line of name=value pairs.
 */
package com.nf.doctor.models;

import java.io.Serializable;

public class Family implements Serializable {

    /**
     * Candidate values for the type field; nothing in this class compares type against them or
     * restricts it to these three.
     */
    public static final String TYPE_FAMILY = "family";
    public static final String TYPE_SIMPLE = "simple";
    public static final String TYPE_OLD_MOBILE = "oldMobile";
    /**
     * Every field is a String, including score, weight, height and birthday, so any arithmetic or
     * date handling needs the caller to parse first; each field is null until assigned.
     */
    private String account;
    /**
     * binduserid, touserid and userid are separate fields, and no link between them is enforced.
     */
    private String binduserid;
    private String boxid;
    private String boxno;
    private String health;
    private String himg;
    /**
     * id is distinct from userid and userno, and this class treats none of them as a key. equals
     * and hashCode are not overridden, so two Family objects with identical fields are still
     * unequal.
     */
    private String id;
    private String nick;
    /**
     * Text as supplied; no date format is assumed or checked here.
     */
    private String post_time;
    private String score;
    private String touserid;
    private String type;
    private String userid;
    private String userno;
    private String birthday;
    private String sex;
    /**
     * current_score, score and next_score are independent strings; no method here relates or
     * orders them.
     */
    private String current_score;
    private String weight;
    private String next_score;
    /**
     * Kept as a plain String; this class never turns it into a Userkeys object.
     */
    private String userkeys;
    private String sick_history;
    private String card_id;
    private String city;
    private String judgecause;
    private String current_grade;
    private String height;
    private String token;
    /**
     * Spelled as it stands, and the getter and setter names follow it, so renaming the field also
     * changes the public accessor names.
     */
    private String provice;
    private String national;
    private String cellphone;

    /**
     * Each accessor below reads or replaces one field directly, with no trimming, null check or
     * copy; a setter called with null clears the field.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBinduserid() {
        return binduserid;
    }

    public void setBinduserid(String binduserid) {
        this.binduserid = binduserid;
    }

    public String getBoxid() {
        return boxid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public String getBoxno() {
        return boxno;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getHimg() {
        return himg;
    }

    public void setHimg(String himg) {
        this.himg = himg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTouserid() {
        return touserid;
    }

    public void setTouserid(String touserid) {
        this.touserid = touserid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCurrent_score() {
        return current_score;
    }

    public void setCurrent_score(String current_score) {
        this.current_score = current_score;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNext_score() {
        return next_score;
    }

    public void setNext_score(String next_score) {
        this.next_score = next_score;
    }

    public String getUserkeys() {
        return userkeys;
    }

    public void setUserkeys(String userkeys) {
        this.userkeys = userkeys;
    }

    public String getSick_history() {
        return sick_history;
    }

    public void setSick_history(String sick_history) {
        this.sick_history = sick_history;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getJudgecause() {
        return judgecause;
    }

    public void setJudgecause(String judgecause) {
        this.judgecause = judgecause;
    }

    public String getCurrent_grade() {
        return current_grade;
    }

    public void setCurrent_grade(String current_grade) {
        this.current_grade = current_grade;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * Takes all thirty values by position, in field declaration order. Because every parameter is
     * a String, swapping two arguments (say weight and height) still compiles and silently stores
     * each in the other's field, so call sites must keep this exact order.
     */
    public Family(String account, String binduserid, String boxid,
            String boxno, String health, String himg, String id, String nick,
            String post_time, String score, String touserid, String type,
            String userid, String userno, String birthday, String sex,
            String current_score, String weight, String next_score,
            String userkeys, String sick_history, String card_id, String city,
            String judgecause, String current_grade, String height,
            String token, String provice, String national, String cellphone) {
        // Explicit call to Object's constructor; it does nothing beyond what the implicit call
        // would do.
        super();
        this.account = account;
        this.binduserid = binduserid;
        this.boxid = boxid;
        this.boxno = boxno;
        this.health = health;
        this.himg = himg;
        this.id = id;
        this.nick = nick;
        this.post_time = post_time;
        this.score = score;
        this.touserid = touserid;
        this.type = type;
        this.userid = userid;
        this.userno = userno;
        this.birthday = birthday;
        this.sex = sex;
        this.current_score = current_score;
        this.weight = weight;
        this.next_score = next_score;
        this.userkeys = userkeys;
        this.sick_history = sick_history;
        this.card_id = card_id;
        this.city = city;
        this.judgecause = judgecause;
        this.current_grade = current_grade;
        this.height = height;
        this.token = token;
        this.provice = provice;
        this.national = national;
        this.cellphone = cellphone;
    }

    /**
     * Leaves all thirty fields null; values then arrive one at a time through the setters, so a
     * partly filled object is a normal state.
     */
    public Family() {
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order as name=value pairs; a null field prints
        // as the text null, so an empty-built instance shows thirty nulls.
        return "Family [account=" + account + ", binduserid=" + binduserid
                + ", boxid=" + boxid + ", boxno=" + boxno + ", health="
                + health + ", himg=" + himg + ", id=" + id + ", nick=" + nick
                + ", post_time=" + post_time + ", score=" + score
                + ", touserid=" + touserid + ", type=" + type + ", userid="
                + userid + ", userno=" + userno + ", birthday=" + birthday
                + ", sex=" + sex + ", current_score=" + current_score
                + ", weight=" + weight + ", next_score=" + next_score
                + ", userkeys=" + userkeys + ", sick_history=" + sick_history
                + ", card_id=" + card_id + ", city=" + city + ", judgecause="
                + judgecause + ", current_grade=" + current_grade + ", height="
                + height + ", token=" + token + ", provice=" + provice
                + ", national=" + national + ", cellphone=" + cellphone + "]";
    }

}
