/*
 * Builds and sends the doctor app's server requests, with one public method per endpoint. Each
 * method packs its arguments into a string map and passes it to a new HttpRequestProvider, along
 * with the shared listener and the caller's flag. Most methods start from getParams, which adds
 * the fixed protocol version and the "code" value read from PreUtil. Login and password recovery
 * build their own maps instead, and registration writes both entries into the caller's map through
 * setParams. On a reply, each anonymous DataParse pulls the "data" or "msg" field out of the JSON
 * with JsonUtil, optionally turns it into a bean with fastjson, and reports it through
 * onActionSuccess under the same flag. That flag is how one listener tells the replies apart.
 */
package com.nf.doctor.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.nf.doctor.bean.AJAXLogin;
import com.nf.doctor.bean.CommentDetails;
import com.nf.doctor.bean.MajorDetails;
import com.nf.doctor.bean.MajorEvaluationDetails;
import com.nf.doctor.bean.MedicDetails;
import com.nf.doctor.bean.MessageDetails;
import com.nf.doctor.bean.QuestionExtra;
import com.nf.doctor.bean.RegisterInfo;
import com.nf.doctor.bean.TopicDetails;
import com.nf.doctor.bean.TopicEntity;
import com.nf.doctor.bean.VersionInfo;
import com.nf.doctor.models.Data;
import com.nf.doctor.models.DataDetailExtra;
import com.nf.doctor.models.DeviceData;
import com.nf.doctor.models.RegimenContentExtra;
import com.nf.doctor.util.JsonUtil;
import com.nf.doctor.util.MD5Util;
import com.nf.doctor.util.PreUtil;
import com.nf.doctor.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves any number of calls. Each call creates its own HttpRequestProvider, and the
 * fields here never change after construction, so nothing about a request is stored on this object
 * once the call returns.
 */
public class RequestProvider {
    /**
     * Handed to PreUtil.getInstance and to every HttpRequestProvider, and kept for the life of
     * this object.
     */
    private Context context;
    /**
     * Receives every parsed result. The same instance is also handed to each HttpRequestProvider
     * together with the call's flag.
     */
    private IHttpActionListener actionlistener;
    /**
     * Source of the "code" value added to requests. It is read again on every getParams or
     * setParams call rather than cached in a field here.
     */
    private PreUtil preUtil;

    /**
     * Takes the listener once. Every request method of this object reports to it, and the replies
     * are told apart only by the httpFlag string each call passes.
     */
    public RequestProvider(Context context, IHttpActionListener listener){
        this.context=context;
        this.actionlistener=listener;
        preUtil=PreUtil.getInstance(context);
    }

    /**
     * Returns a new map on each call, so keys that one method adds never leak into another
     * request. "version" is always "1.1" and "code" is whatever PreUtil holds under "code" at the
     * moment of the call.
     */
    private Map<String,String> getParams(){
        Map<String,String> params=new HashMap<>();
        params.put("version","1.1");
        params.put("code",preUtil.getStringValue("code"));
        return params;
    }

    /**
     * Adds the same two entries as getParams, but writes them into the caller's map, which is
     * changed in place. An existing "version" or "code" key in that map is overwritten.
     */
    private void setParams(Map<String,String> params){
        params.put("version","1.1");
        params.put("code",preUtil.getStringValue("code"));
    }

    /**
     * 登录
     * @param userid  手机号  邮箱
     * @param password   密码
     * @param httpFlag    回调标记
     */
    public void requestAJAX(String userid, String password,final String httpFlag) {
        // Built by hand instead of through getParams, so no stored "code" is sent. Only userid,
        // the encoded password and version go out.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // The password goes through Util.encode before it is put in the map, so the raw argument
        // is not placed in params.
        params.put("password", Util.encode(password));
        params.put("version","1.1");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        // Unlike the other methods, the URL here is Apis.HOST_LOGIN joined with the action path
        // rather than a value from Apis.getUrl.
        provider.request(Request.Method.POST, params, Apis.HOST_LOGIN + "/user!jlogin.action", new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // Only the "data" field of the reply is parsed into AJAXLogin. Any other top-level
                // fields are not passed on.
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, AJAXLogin.class));
            }
        });
    }

    /**
     * 注册
     * @param params  传入的参数
     * @param httpFlag    回调标记
     */
    public void requestRegister(HashMap<String,String>params, final String httpFlag) {
        // The caller's map is changed here. After this call it also holds version and code, and
        // any values the caller had under those keys are replaced.
        setParams(params);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/register.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // The registration reply is read into RegisterInfo, the same bean
                // requestPersonalInfo uses for profile data.
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, RegisterInfo.class));
            }
        });
    }

    /**
     * 获取验证码
     * @param phone  手机号
     * @param local_code  短信内容
     * @param httpFlag    回调标记
     */
    public void requestMSGCode(String phone , String local_code ,final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("mobile", phone);
        params.put("content", local_code);
        params.put("type", "verifycode");
        // The digest is taken over the literal type, then phone, then the content, then a fixed
        // suffix, in that order. For phone "13800000000" and content "1234" the hashed text is
        // "verifycode138000000001234nf". Changing any of those sent values, or the order of
        // concatenation, changes the digest.
        String md5 = MD5Util.getMD5String("verifycode" + phone + local_code + "nf");
        params.put("md5", md5);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/public/sms/sendSms.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // The reply body is not inspected. Success is reported with an empty string once
                // the provider calls onParse.
                actionlistener.onActionSuccess(httpFlag, "");
            }
        });
    }

    /**
     * 找回密码
     * @param phone  手机号
     * @param password  新密码
     * @param authCode  验证码
     * @param httpFlag  回调标记
     */
    public void requestGetPwd(String phone, String password, String authCode,
                              final String httpFlag) {
        // Uses its own map because "code" here must carry the verification code, not the stored
        // value that getParams would add under the same key.
        Map<String, String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("password",password);
        // authCode goes under the same "code" key that the other requests use for the value read
        // from PreUtil.
        params.put("code",authCode);
        params.put("version","1.1");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/backPassword.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // Reports the server's "msg" text as a plain string, not a bean.
                actionlistener.onActionSuccess(httpFlag, JsonUtil.getFiledData(json,"msg"));
            }
        });
    }

    /**
     * 修改密码
     * @param oldpwd  旧密码
     * @param newpwd  新密码
     * @param httpFlag  回调标记
     */
    public void requestModifyPwd(String oldpwd, String newpwd, final String httpFlag) {
        // Starts from getParams, so version and the stored code go along with the two passwords.
        Map<String, String> params = getParams();
        params.put("oldpwd",oldpwd);
        params.put("newpwd",newpwd);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/updpassword.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // The "msg" field is passed back as it is; the listener decides what to do with
                // it.
                actionlistener.onActionSuccess(httpFlag, JsonUtil.getFiledData(json,"msg"));
            }
        });
    }

    /**
     * 修改绑定手机
     * @param password  登录密码
     * @param phone  新手机号
     * @param httpFlag  回调标记
     */
    public void requestModifyPhone(String password, String phone, final String httpFlag) {
        // The login password is sent alongside the new number in the same POST.
        Map<String, String> params = getParams();
        params.put("password",password);
        params.put("phone",phone);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/updphone.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // As with the other update calls, only the reply's "msg" text reaches the
                // listener.
                actionlistener.onActionSuccess(httpFlag, JsonUtil.getFiledData(json,"msg"));
            }
        });
    }

    /**
     * 意见反馈
     * @param content  反馈内容
     * @param httpFlag  回调标记
     */
    public void requestFeedback(String content, final String httpFlag) {
        // Only "content" is added to the common parameters.
        Map<String, String> params = getParams();
        params.put("content",content);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/feedback.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // Reply "msg" text is returned unchanged under the caller's flag.
                actionlistener.onActionSuccess(httpFlag, JsonUtil.getFiledData(json,"msg"));
            }
        });
    }

    /**
     * 检查更新
     * @param versionName
     * @param httpFlag
     */
    public void requestCheckVersion(String versionName, final String httpFlag) {
        Map<String, String> params = getParams();
        // "v" carries the caller's version name, while "version" from getParams stays the fixed
        // protocol value, so the two are independent.
        params.put("v",versionName);
        // The platform is fixed to "android" on every check.
        params.put("platform","android");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/version.action"), new HttpRequestProvider.DataParse() {

            @Override
            public void onParse(String json) {
                // The "data" field is turned into a VersionInfo bean before it is reported.
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, VersionInfo.class));
            }
        });
    }


    /**
     *   公共问答抢单接口
     * @param page
     * @param page_size
     * @param httpFlag
     */
    public void requestQuestionList(int page, int page_size, final String httpFlag) {
        // Integers become strings by concatenation; for example page 2 and page_size 20 are sent
        // as "2" and "20".
        Map<String, String> params = getParams();
        params.put("page",page+"");
        params.put("page_size",page_size+"");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        // Returns the same QuestionExtra type as requestAllQuestions but calls a different
        // endpoint, so callers receive one model from both lists.
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/note/getgrabmainlist.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, QuestionExtra.class));
            }
        });

    }

    /**
     *  我的抢单
     * @param httpFlag
     */
    public void requestMyQuestions(final String httpFlag) {
        // Always asks for the first page of ten with an empty is_mark by delegating to
        // requestAllQuestions. The reply arrives under the flag passed to this method.
        requestAllQuestions(1,10,"",httpFlag);

    }

    /**
     * 所有问答，是否已回复
     * @param page
     * @param page_size
     * @param is_mark  是否已回复
     * @param httpFlag
     */
    public void requestAllQuestions(int page, int page_size,String is_mark, final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("page",page+"");
        params.put("page_size",page_size+"");
        // is_mark is sent even when it is empty, as requestMyQuestions does with "".
        params.put("is_mark",is_mark);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/note/getmainlist.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, QuestionExtra.class));
            }
        });

    }

    /**
     * 所有患者
     * @param page
     * @param page_size
     * @param httpFlag
     */
    public void requestAllHuanzhe(int page, int page_size, final String httpFlag) {
        // Uses the same paging keys as requestQuestionList, but the result is parsed into Data.
        Map<String, String> params = getParams();
        params.put("page",page+"");
        params.put("page_size",page_size+"");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/getPatientList.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, Data.class));
            }
        });

    }

    /**
     * 特别关注下的患者
     * @param page
     * @param page_size
     * @param httpFlag
     */
    public void requestAllTiebieHuanzhe(int page, int page_size, final String httpFlag) {
        // Same request shape and Data result as requestAllHuanzhe; only the endpoint differs.
        Map<String, String> params = getParams();
        params.put("page",page+"");
        params.put("page_size",page_size+"");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/getAttsPatientList.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, Data.class));
            }
        });
    }

    /**
     * 有消息的患者
     * @param page
     * @param page_size
     * @param httpFlag
     */
    public void requestAllMessage(int page, int page_size, final String httpFlag) {
        // Same request shape and Data result as the two patient lists above, against a third
        // endpoint.
        Map<String, String> params = getParams();
        params.put("page",page+"");
        params.put("page_size",page_size+"");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/getPatientYetMsgList.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, Data.class));
            }
        });

    }

    /**
     * 特别关注患者（收藏）
     * @param userid  患者的userid
     * @param httpFlag
     */
    public void requestAttsPatient(String userid, final String httpFlag) {
        Map<String, String> params = getParams();
        // The patient's identifier goes under "userid", next to the stored code from getParams.
        params.put("userid", userid);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/addAttsPatient.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // The whole response body is returned unparsed rather than a single field, so the
                // listener must read it itself.
                actionlistener.onActionSuccess(httpFlag, json);
            }
        });
    }

    /**
     * 取消特别关注（取消收藏）
     * @param userid  患者的userid
     * @param httpFlag
     */
    public void requestDelAttsPatient(String userid, final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("userid", userid);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/delAttsPatient.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // As with requestAttsPatient, the raw JSON is handed back.
                actionlistener.onActionSuccess(httpFlag, json);
            }
        });
    }

    /**
     *  抢单
     * @param id
     * @param httpFlag
     */
    public void requestGrabQuestion(int id, final String httpFlag) {
        Map<String, String> params = getParams();
        // The question id is sent as a decimal string, for example 15 becomes "15".
        params.put("id",id+"");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/note/grab.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // Only success is signalled; the body of the grab reply is not read.
                actionlistener.onActionSuccess(httpFlag, "");
            }
        });

    }

    /**
     *  个人信息
     * @param httpFlag
     */
    public void requestPersonalInfo(final String httpFlag) {
        // Nothing is added beyond the common version and code.
        Map<String, String> params = getParams();
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/getDoctorInfo.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // Parsed into RegisterInfo, the same bean the registration reply uses.
                actionlistener.onActionSuccess(httpFlag,JSONObject.parseObject(data,RegisterInfo.class));
            }

        });
    }

    /**
     *   历史对话信息
     * @param id
     * @param page
     * @param pageSize
     * @param httpFlag
     */
    public void requestChatMsg(String id, int page, int pageSize, final String httpFlag) {
        Map<String, String> params = getParams();
        // The conversation id plus paging. The "page_size" key here matches the question lists.
        params.put("id",id);
        params.put("page",page+"");
        params.put("page_size",pageSize+"");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/note/detailpage.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // The "data" field is parsed into MessageDetails.
                actionlistener.onActionSuccess(httpFlag,JSONObject.parseObject(data,MessageDetails.class));
            }
        });

    }

    /**
     * Sends one chat message. id picks the conversation and msg goes under "data". The reply's
     * "msg" text, not the sent message, is reported back.
     */
    public void requestSendMsg(String id, String msg, final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("id",id);
        params.put("data",msg);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/note/inputcommit.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // This local msg shadows the method parameter of the same name, so inside the
                // parser it refers only to the reply text.
                String msg = JsonUtil.getFiledData(json, "msg");
                actionlistener.onActionSuccess(httpFlag,msg);
            }
        });
    }

    /**
     * 添加备注名
     * @param name
     * @param userid
     * @param httpFlag
     */
    public void requestRemark(String name, String userid,final String httpFlag) {
        Map<String, String> params = getParams();
        // The display name goes under "noteName" for the patient given by userid.
        params.put("noteName",name);
        params.put("userid",userid);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/savePatientNoteName.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // The raw JSON body is returned to the listener.
                actionlistener.onActionSuccess(httpFlag,json);
            }
        });

    }

    /**
     * 获取病人详细信息
     * @param userid
     * @param httpFlag
     */
    public void  requestSickDetail(String userid, final String httpFlag) {
        Map<String, String> params = getParams();
        // Asks for one patient's detail records by userid.
        params.put("userid",userid);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/getDetailList.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // "data" is parsed as a JSON array, so the listener receives a List of DeviceData
                // rather than a single object.
                actionlistener.onActionSuccess(httpFlag,JSONObject.parseArray(data, DeviceData.class));
            }
        });
    }

    /**
     * 知识库列表
     * @param page
     * @param page_size
     * @param httpFlag
     */
    public void  requestKnowledge(int page, int page_size, final String httpFlag) {
        // Paging only. This is the same endpoint requestSearchKnowledge uses, but this call leaves
        // out "keywords".
        Map<String, String> params = getParams();
        params.put("page",page+"");
        params.put("page_size",page_size+"");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/study!list.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // The "data" field is parsed into RegimenContentExtra, the type shared with the
                // search and collection lists.
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, RegimenContentExtra.class));
            }
        });
    }

    /**
     * 知识库搜索
     * @param page
     * @param page_size
     * @param value
     * @param httpFlag
     */
    public void  requestSearchKnowledge(int page, int page_size,String value, final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("page",page+"");
        params.put("page_size",page_size+"");
        // The only difference from requestKnowledge is this "keywords" entry.
        params.put("keywords",value);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/study!list.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, RegimenContentExtra.class));
            }
        });
    }

    /**
     * 是否已收藏
     * @param docid
     * @param httpFlag
     */
    public void requestCollection(String docid,final String httpFlag){
        // Checks a single document, identified by docid.
        Map<String, String> params = getParams();
        params.put("docid",docid);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/study!isstroe.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // The "data" field is passed back as a string; the listener interprets its value.
                String dataStr = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, dataStr);
            }
        });
    }

    /**
     * Saves a document to the collection. All four fields are sent as given, and the reply's
     * "data" field is reported as a string.
     */
    public void CollectAdd(String docid, String title, String imgurl, String content,final String httpFlag){
        Map<String, String> params = getParams();
        params.put("content", content);
        params.put("docid", docid);
        params.put("imgurl", imgurl);
        params.put("title", title);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/study!add.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String dataStr = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, dataStr);
            }
        });
    }

    /**
     * Removes a collected document. The single docid is sent under the plural key "ids".
     */
    public void requestDeleteCollection(String docid,final String httpFlag){
        Map<String, String> params = getParams();
        params.put("ids", docid);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/study!delete.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String dataStr = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, dataStr);
            }
        });
    }

    /**
     * 列表（分页）
     * @param page
     * @param pageSize
     * @param docid
     * @param httpFlag
     */
    public void  requestCollectionList(int page, int pageSize, String docid, final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("page",page+"");
        // This endpoint takes "pageSize", not the "page_size" used by the question and patient
        // lists, so the key must stay as written.
        params.put("pageSize",pageSize+"");
        params.put("docid",docid);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/study!obtainlist.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // Returns the same RegimenContentExtra type as the knowledge lists.
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, RegimenContentExtra.class));
            }

        });
    }

    /**
     * Publishes a topic using GET, the only method here that does not POST. The reply body is not
     * read, and success is reported with an empty string. httpFlag is not declared final but is
     * captured by the parser below, so it must not be reassigned.
     */
    public void requestPublishTopic(String message,String httpFlag){
        Map<String, String> params = getParams();
        params.put("message",message);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.GET, params, Apis.getUrl("/m/doctor/addTopic.action"), new HttpRequestProvider.DataParse() {

            @Override
            public void onParse(String json) {
                actionlistener.onActionSuccess(httpFlag, "");
            }
        });
    }
    /**
     * 获取家庭成员数据信息列表
     *
     * @param touserid   所要获取用户的userid
     * @param deviceType 设备类型
     * @param dataType   数据类型
     * @param pageNo     页码
     * @param pageSize   每页数据量
     * @param httpFlag   回调标志
     */
    public void requestGetFamilyMemberItemData(String touserid,
                                               String deviceType, String dataType, String pageNo, String pageSize, String httpFlag) {

        // Paging here uses "pageNo" and "pageSize", and the values arrive from the caller already
        // as strings.
        Map<String, String> params = getParams();
        params.put("userid", touserid);// 所要获取用户的userid
        params.put("deviceType", deviceType);// 设备类型
        params.put("dataType", dataType);// 数据类型
        params.put("pageNo", pageNo);// 当前页
        params.put("pageSize", pageSize);// 每页的条数
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/getDetailData.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // The "data" field is parsed into DataDetailExtra.
                actionlistener.onActionSuccess(httpFlag,JSONObject.parseObject(data,DataDetailExtra.class));
            }
        });
    }
    /**
     * Lists all topics using the "page" and "pageSize" keys. The result is a TopicDetails, the
     * same type requestMyTopic returns.
     */
    public void requestAllTopic(int page, int pageSize,  String httpFlag){
        Map<String, String> params = getParams();
        params.put("page", page + "");// 页码
        params.put("pageSize", pageSize + "");// 行数
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/getTopicList.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data,TopicDetails.class));

            }
        });
    }

    /**
     * Same keys and result type as requestAllTopic, against the per-user endpoint.
     */
    public void requestMyTopic(int page, int pageSize, final String httpFlag){
        Map<String, String> params = getParams();
        params.put("page", page + "");// 页码
        params.put("pageSize", pageSize + "");// 行数
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request( Request.Method.POST, params, Apis.getUrl("/m/doctor/getTopicListByUser.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data,TopicDetails.class));
            }
        });
    }

    /**
     * 完善个人资料
     * @param experience
     * @param goodremedy
     * @param mobile
     * @param httpFlag
     */
    public void requestUpdateInfo(String experience,String goodremedy,String mobile,final String httpFlag){
        Map<String, String> params = getParams();
        // Each field is added only when it is non-empty. A null or "" argument leaves its key out
        // entirely, so only the supplied fields are sent; if all three are empty, only version and
        // code go out.
        if (!TextUtils.isEmpty(experience)) {
            params.put("experience", experience);
        }
        if (!TextUtils.isEmpty(goodremedy)) {
            params.put("goodremedy", goodremedy);
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request( Request.Method.POST, params, Apis.getUrl("/m/doctor/updateDoctorInfo.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                // Reports the reply's "msg" text.
                actionlistener.onActionSuccess(httpFlag, JsonUtil.getFiledData(json, "msg"));

            }
        });
    }

    /**
     * 气功评估列表(病例)
     * @param page
     * @param page_size
     */
    public void requestMajorEvaluation(int page, int page_size,String type,final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("page",page+"");
        params.put("page_size",page_size+"");
        // type is sent as given, alongside the paging keys.
        params.put("type",type);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/major!list.action"), new HttpRequestProvider.DataParse() {

            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // The "data" field is parsed into MajorEvaluationDetails.
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, MajorEvaluationDetails.class));
            }
        });
    }


    /**
     * 气功评估详情,医案建议,病例详情
     * @param major_id
     */
    public void requestMajorEvaDetails(int major_id,final String httpFlag) {
        // One endpoint serves two result types, and the flag decides how the reply is parsed.
        Map<String, String> params = getParams();
        params.put("major_id",major_id+"");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/major!redetail.action"), new HttpRequestProvider.DataParse() {

            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // A flag of "majorEvaDetail" yields MajorDetails and "medicDetail" yields
                // MedicDetails. With any other flag neither branch runs, and onActionSuccess is
                // not called for this reply.
                if ("majorEvaDetail".equals(httpFlag)) {
                    actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data, MajorDetails.class));
                }else if ("medicDetail".equals(httpFlag)){
                    actionlistener.onActionSuccess(httpFlag,JSONObject.parseObject(data,MedicDetails.class));
                }

            }
        });
    }

    /**
     * 医案建议提交
     * @param major_id
     * @param content
     */
    public void commitMajorAdvice(int major_id,String content,final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("major_id",major_id+"");
        // The advice text is sent under the key "recode".
        params.put("recode",content);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/major!recode.action"), new HttpRequestProvider.DataParse() {

            @Override
            public void onParse(String json) {
                // The reply body is not read; an empty string signals success.
                actionlistener.onActionSuccess(httpFlag, "");
            }
        });
    }

    /**
     * 删除我的话题
     * @param id
     * @param httpFlag
     */
    public void requestDeleteTopic(String id,final String httpFlag){
        Map<String, String> params = getParams();
        // The topic id is sent under "topicid".
        params.put("topicid", id);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/delTopicListByTopicid.action"), new HttpRequestProvider.DataParse() {

            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // The "data" field is reported as a plain string.
                actionlistener.onActionSuccess(httpFlag, data);
            }
        });
    }

    /**
     * 评论话题
     * @param message
     * @param id
     * @param httpFlag
     */
    public void requestReplyContent(String message, String id,final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("comment", message);
        // Always "0", sent with every comment this method posts.
        params.put("topicCommentid", 0 + "");
        params.put("topicid", id);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/topicComment.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // The "data" field is returned as a string.
                actionlistener.onActionSuccess(httpFlag, data);
            }
        });
    }

    /**
     * Likes the topic given by id, sent as "topicid". The reply's "data" field is reported as a
     * string.
     */
    public void requestZanContent(String id,final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("topicid", id);
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/topicPraise.action"), new HttpRequestProvider.DataParse() {
            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                actionlistener.onActionSuccess(httpFlag, data);
            }
        });
    }

    /**
     * 获取指定话题
     * @param topicid
     * @param httpFlag
     */
    public void requestByTopicid(int topicid,final String httpFlag) {
        Map<String, String> params = getParams();
        // The int id is sent as a decimal string.
        params.put("topicid", topicid + "");
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/getTopicListByTopicid.action"), new HttpRequestProvider.DataParse() {

            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // Parsed as a single TopicEntity, not a list.
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data,TopicEntity.class));
            }
        });
    }

    /**
     * 获取评论列表
     * @param topicid
     * @param page
     * @param pagesize
     * @param httpFlag
     */
    public void requestTopicComment(int topicid, int page, int pagesize, final String httpFlag) {
        Map<String, String> params = getParams();
        params.put("topicid", topicid + "");
        params.put("page", page + "");// 页码
        // The lowercase "pagesize" key here differs from the "pageSize" used by the topic lists.
        params.put("pagesize", pagesize + "");// 行数
        HttpRequestProvider provider=new HttpRequestProvider(context,actionlistener,httpFlag);
        provider.request(Request.Method.POST, params, Apis.getUrl("/m/doctor/getTopicComment.action"), new HttpRequestProvider.DataParse() {

            @Override
            public void onParse(String json) {
                String data = JsonUtil.getFiledData(json, "data");
                // The "data" field is parsed into CommentDetails.
                actionlistener.onActionSuccess(httpFlag, JSONObject.parseObject(data,CommentDetails.class));
            }
        });
    }

}
