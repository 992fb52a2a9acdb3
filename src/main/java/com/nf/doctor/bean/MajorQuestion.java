package com.nf.doctor.bean;

/**
 * @ClassName: MajorQuestion
 * @Description: 专业评估的问题及回答, the same title and answer pair as the medic evaluation's
 *
 */
public class MajorQuestion extends MedicDetails.QuestionEntity {
}
