/*
 * Lifecycle callbacks for a named action: start, success with a result, error, and finish.
 */
package com.nf.doctor.net;

public interface IHttpActionListener {

    void onActionStart(String actionName);

    void onActionSuccess(String actionName, Object bean);

    void onActionError(String actionName, String errorMsg);

    void onActionFinish(String actionName);

}
