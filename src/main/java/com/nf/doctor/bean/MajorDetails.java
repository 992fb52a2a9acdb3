/*
 * Aggregates one composite result from references: a MajorRecode, a Report list, DoctorEntity and
 * DoctorinfoEntity beans, a MajorEvalEntity, a UserEntity, a type string, a question list, and a
 * list of ContentEntity items that nest down to InfoEntity and FactorListEntity. Every setter
 * stores the reference it is given and every getter returns that same reference, so lists are
 * shared, not copied. A caller that mutates a returned list changes what this object holds.
 * Nothing checks that the parts refer to the same user or doctor.
 */
package com.nf.doctor.bean;

import java.util.List;

public class MajorDetails {


    private MajorRecode majorRecode;

    /**
     * contentlist (of Report) and content (of ContentEntity) are separate lists with no link
     * between them; filling one leaves the other null.
     */
    private List<Report> contentlist;

    /**
     * doctorinfo and doctor are separate beans that can both be set, and nothing keeps their nick
     * values consistent.
     */
    private DoctorinfoEntity doctorinfo;

    private MajorEvalEntity majorEval;

    private String type;

    private UserEntity user;

    private DoctorEntity doctor;

    private List<ContentEntity> content;

    private List<MajorQuestion> question;  //问题

    public List<MajorQuestion> getQuestion() {
        return question;
    }

    public void setQuestion(List<MajorQuestion> question) {
        this.question = question;
    }

    public MajorRecode getMajorRecode() {
        return majorRecode;
    }

    public void setMajorRecode(MajorRecode majorRecode) {
        this.majorRecode = majorRecode;
    }

    public List<Report> getContentlist() {
        return contentlist;
    }

    public void setContentlist(List<Report> contentlist) {
        this.contentlist = contentlist;
    }

    public void setDoctorinfo(DoctorinfoEntity doctorinfo) {
        this.doctorinfo = doctorinfo;
    }

    public void setMajorEval(MajorEvalEntity majorEval) {
        this.majorEval = majorEval;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public void setDoctor(DoctorEntity doctor) {
        this.doctor = doctor;
    }

    public void setContent(List<ContentEntity> content) {
        this.content = content;
    }

    public DoctorinfoEntity getDoctorinfo() {
        return doctorinfo;
    }

    public MajorEvalEntity getMajorEval() {
        return majorEval;
    }

    public String getType() {
        return type;
    }

    public UserEntity getUser() {
        return user;
    }

    public DoctorEntity getDoctor() {
        return doctor;
    }

    public List<ContentEntity> getContent() {
        return content;
    }

    /**
     * ContentEntity is a static nested class, so it can be created without a MajorDetails
     * instance. Each entry pairs person and name strings with an int fact_person and one
     * InfoEntity.
     */
    public static class ContentEntity {
        private String person;
        private String name;
        /**
         * fact_person is an int while person is a String; the class does not relate them, so both
         * must be set separately.
         */
        private int fact_person;
        private InfoEntity info;

        public void setPerson(String person) {
            this.person = person;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFact_person(int fact_person) {
            this.fact_person = fact_person;
        }

        public void setInfo(InfoEntity info) {
            this.info = info;
        }

        public String getPerson() {
            return person;
        }

        public String getName() {
            return name;
        }

        public int getFact_person() {
            return fact_person;
        }

        public InfoEntity getInfo() {
            return info;
        }

        public static class InfoEntity {
            /**
             * rate is a double with no range check and reads 0.0 when unset. sick is a single
             * string, while factor_list and improve_list can hold many entries; each list is null
             * until set.
             */
            private double rate;
            private String sick;
            private List<FactorListEntity> factor_list;
            private List<String> improve_list;

            public void setRate(double rate) {
                this.rate = rate;
            }

            public void setSick(String sick) {
                this.sick = sick;
            }

            public void setFactor_list(List<FactorListEntity> factor_list) {
                this.factor_list = factor_list;
            }

            public void setImprove_list(List<String> improve_list) {
                this.improve_list = improve_list;
            }

            public double getRate() {
                return rate;
            }

            public String getSick() {
                return sick;
            }

            public List<FactorListEntity> getFactor_list() {
                return factor_list;
            }

            public List<String> getImprove_list() {
                return improve_list;
            }

            /**
             * Each FactorListEntity holds three strings, title, fact and expect; no numeric
             * parsing or comparison between fact and expect happens here.
             */
            public static class FactorListEntity {
                private String title;
                private String fact;
                private String expect;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setFact(String fact) {
                    this.fact = fact;
                }

                public void setExpect(String expect) {
                    this.expect = expect;
                }

                public String getTitle() {
                    return title;
                }

                public String getFact() {
                    return fact;
                }

                public String getExpect() {
                    return expect;
                }
            }
        }
    }
}
