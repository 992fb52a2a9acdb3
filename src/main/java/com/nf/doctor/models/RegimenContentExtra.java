/*
 * Pairs one page of articles with the page count; totalPage is 0 and list null until set.
 */
package com.nf.doctor.models;

import java.util.List;

/**
 * A page of knowledge articles or collections.
 */
public class RegimenContentExtra {
    private int totalPage;
    private List<RegimenContent> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RegimenContent> getList() {
        return list;
    }

    public void setList(List<RegimenContent> list) {
        this.list = list;
    }
}
