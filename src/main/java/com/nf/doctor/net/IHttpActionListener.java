package com.nf.doctor.net;

public interface IHttpActionListener {

    void onActionStart(String actionName);

    void onActionSuccess(String actionName, Object bean);

    void onActionError(String typeCode, String errorMsg);

    void onActionFinish(String typeCode);

}
