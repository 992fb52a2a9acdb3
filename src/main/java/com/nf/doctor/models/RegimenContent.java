/*
 * Plain bean of seven strings, each with its own getter and setter and no logic between them, so
 * nothing keeps dataid and docid, or description and descs, in step. Every field is null until
 * set.
 */
package com.nf.doctor.models;

/**
 * A knowledge article. The knowledge list names it by dataid, the collections by docid; the
 * collections carry descs, the knowledge list description.
 */
public class RegimenContent {
    private String url;
    private String dataid;
    private String docid;
    private String title;
    private String img;
    private String description;
    /**
     * Separate from description, so code that shows the text must read the field that matches the
     * list the item came from.
     */
    private String descs;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDataid() {
        return dataid;
    }

    public void setDataid(String dataid) {
        this.dataid = dataid;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }
}
