package com.nf.doctor.bean;

import java.util.List;

/**
 * @ClassName: QuestionExtra
 * @Description: 用于获取问诊列表
 *
 */
public class QuestionExtra {
	private String doctorid;
    /**
     * list is kept as passed, not copied, and reads null if never set.
     */
    private List<Question> list;
    private int totalCount;
    /**
     * start, pageNo, pageSize, length, totalCount and totalPage are stored independently and read
     * 0 until set. The class computes none of them from the others.
     */
    private int start;
    private int pageNo;
    private int pageSize;
    private int length;
    /**
     * is_mark is a String kept as given; nothing here restricts its values.
     */
    private String is_mark;
    private int totalPage;
	/**
	 * @param doctorid the doctorid to set
	 */
	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}
	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	/**
	 * @param start the start to set
	 */
	public void setStart(int start) {
		this.start = start;
	}
	/**
	 * @param pageNo the pageNo to set
	 */
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	/**
	 * @param length the length to set
	 */
	public void setLength(int length) {
		this.length = length;
	}
	/**
	 * @param is_mark the is_mark to set
	 */
	public void setIs_mark(String is_mark) {
		this.is_mark = is_mark;
	}
	/**
	 * @param totalPage the totalPage to set
	 */
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	/**
	 * @param list the list to set
	 */
	public void setList(List<Question> list) {
		this.list = list;
	}
	/**
	 * @return the doctorid
	 */
	public String getDoctorid() {
		return doctorid;
	}
	/**
	 * @return the totalCount
	 */
	public int getTotalCount() {
		return totalCount;
	}
	/**
	 * @return the start
	 */
	public int getStart() {
		return start;
	}
	/**
	 * @return the pageNo
	 */
	public int getPageNo() {
		return pageNo;
	}
	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}
	/**
	 * @return the length
	 */
	public int getLength() {
		return length;
	}
	/**
	 * @return the is_mark
	 */
	public String getIs_mark() {
		return is_mark;
	}
	/**
	 * @return the totalPage
	 */
	public int getTotalPage() {
		return totalPage;
	}
	/**
	 * @return the list
	 */
	public List<Question> getList() {
		return list;
	}
}
