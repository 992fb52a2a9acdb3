/*
 * Central table of request constants. It holds relative endpoint paths that Apis.getUrl appends to
 * the common host and, in the nested flag class, short labels for naming actions. The two sets are
 * independent, and nothing here maps a label to a path, so a new endpoint needs its path and any
 * matching label added separately. Every member is a public static final String, so it is a
 * compile-time constant that other classes may inline; changing a value requires recompiling its
 * users.
 */
package com.nf.doctor.net;

public class Act {

    public static final String CHECK_VERSION = "/m/doctor/version.action";
    /**
     * LOGIN and MSG_CODE sit outside the /m/doctor prefix the others share, so a change to that
     * prefix must not be applied to them blindly.
     */
    public static final String LOGIN = "/user!jlogin.action";
    public static final String MY_TOPIC = "/m/doctor/getTopicListByUser.action";
    public static final String ALL_TOPIC = "/m/doctor/getTopicList.action";
    /**
     * All_details and DATAILSDATE are distinct paths despite similar names; keep them apart when
     * editing.
     */
    public static final String All_details = "/m/doctor/getDetailList.action";
    public static final String PUBLISH_TOPIC = "/m/doctor/addTopic.action";
    public static final String CONTENTXQ = "/m/doctor/getTopicListByTopicid.action";
    public static final String REPLLYXQ = "/m/doctor/getTopicComment.action";
    public static final String REGISTER = "/m/doctor/register.action";
    public static final String GET_KNOWLEDGE = "/m/doctor/study!list.action";
    public static final String COLLECTION = "/m/doctor/study!obtainlist.action";
    public static final String ISCOLLECTION = "/m/doctor/study!isstroe.action";
    public static final String ADDCOLLECTION = "/m/doctor/study!add.action";
    public static final String DELCOLLECTION = "/m/doctor/study!delete.action";
    public static final String DATAILSDATE = "/m/doctor/getDetailData.action";
    public static final String COMMIT_MAJOR_ADVICE = "/m/doctor/major!recode.action";
    public static final String GET_MAJOR_EVALUATON = "/m/doctor/major!list.action";
    public static final String GET_MAJOR_EVALUATON_DETAIL = "/m/doctor/major!redetail.action";
    public static final String GET_ALL_GUANZHU = "/m/doctor/getAttsPatientList.action";
    public static final String GET_ALL_HUANZHE = "/m/doctor/getPatientList.action";
    public static final String ADD_PATIENT = "/m/doctor/addAttsPatient.action";
    public static final String DEL_PATIENT = "/m/doctor/delAttsPatient.action";
    public static final String UPDATA_NOTENAME = "/m/doctor/savePatientNoteName.action";
    public static final String GET_ALL_MESSAGE = "/m/doctor/getPatientYetMsgList.action";
    /**
     * The five paths from CHAT_MSGS to SEND_MSG share the /m/doctor/note sub-path, so moving that
     * sub-path touches all five together.
     */
    public static final String CHAT_MSGS = "/m/doctor/note/detailpage.action";
    public static final String GET_ALL_QUESTIONS = "/m/doctor/note/getmainlist.action";
    public static final String GET_QUESTION_LIST = "/m/doctor/note/getgrabmainlist.action";
    public static final String GRAB_QUESTION = "/m/doctor/note/grab.action";
    public static final String SEND_MSG = "/m/doctor/note/inputcommit.action";
    public static final String DELETETOPIC = "/m/doctor/delTopicListByTopicid.action";
    public static final String ZANCONTENT = "/m/doctor/topicPraise.action";
    public static final String REPLYCONTENT = "/m/doctor/topicComment.action";
    public static final String GET_PERSON_INFO = "/m/doctor/getDoctorInfo.action";
    public static final String GET_PWD = "/m/doctor/backPassword.action";
    public static final String MODIFY_PWD = "/m/doctor/updpassword.action";
    public static final String UPDATA_PERSONAL_INFO = "/m/doctor/updateDoctorInfo.action";
    public static final String MSG_CODE = "/public/sms/sendSms.action";

    /**
     * All label strings are distinct, so a listener receiving one as an action name can branch on
     * it with equals or a switch without ambiguity.
     */
    public static final class flag {
        public static final String checkVersion = "checkVersion";// 检查更新
        public static final String login = "login";
        public static final String myTopic = "myTopic";// 我的话题
        public static final String allTopic = "allTopic";// 获取当前所有话题
        public static final String topicDetail = "topicDetail";// 话题详情
        public static final String alldetails = "alldetails";//血糖值列表
        public static final String medicDetail = "medicDetail";//药物
        public static final String publishTopic = "publishTopic";// 发表话题
        public static final String topicCommentDetail = "topicCommentDetail";//话题回复详情
        public static final String register = "register";
        public static final String evaluationList = "evaluationList";//专业评估列表
        public static final String knowledge = "knowledge";//健康知识列表
        /**
         * Several values differ from their field names (mguanzhu is Guanzhu, myQuestions is
         * myQuestion, sendMsgCode is verifycode), so compare against the constant, never a
         * hand-typed name.
         */
        public static final String mguanzhu = "Guanzhu";// 我的关注
        public static final String majorAdvice = "majorAdvice";//提交专业建议
        public static final String majorEvaDetail = "majorEvaDetail";//专业评估详情
        public static final String myhuanzhe = "Huanzhe";// 我的患者
        public static final String mmessage = "Message";// 消息列表
        public static final String addpatient = "AddPatient";// 添加患者
        public static final String delpatient = "DelPatient";// 删除患者
        /**
         * Values are case-sensitive: AddPatient and addpatient would be different labels.
         */
        public static final String chat_msgs = "chat_msgs";//空中会诊聊天记录
        public static final String notename = "NoteName";//用户备注
        public static final String questionList = "questionList";//免费提问列表
        public static final String myQuestions = "myQuestion";// 我的提问
        public static final String grabQuestion = "grabQuestion";// 抢单
        public static final String sendMsg = "sendMsg";// 发消息
        public static final String getPwd = "getPwd";//找回密码
        public static final String modifyPwd = "modifyPwd";//修改密码
        public static final String person_info = "person_info";//获取个人资料
        public static final String updateInfo = "updateInfo";//更新个人资料
        public static final String sendMsgCode = "verifycode";//发送验证码
    }
}
