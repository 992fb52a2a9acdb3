package com.nf.doctor;

import com.nf.doctor.bean.RegisterInfo;

/**
 * Runtime state shared between screens, not constants.
 */
public class Constants {
    /** 登录或注册后的医生信息 */
    public static RegisterInfo presonInfo;
    /** 修改手机号时本地生成的验证码 */
    public static String LOCAL_CODE;
}
