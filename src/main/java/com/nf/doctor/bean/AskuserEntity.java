package com.nf.doctor.bean;

/**
 * @ClassName: AskuserEntity
 * @Description: 提问的用户. Carried by MessageDetails, but no screen reads its fields.
 *
 */
public class AskuserEntity {
}
