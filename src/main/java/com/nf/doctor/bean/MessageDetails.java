package com.nf.doctor.bean;

import java.util.List;

/**
 * @ClassName: MessageDetails
 * @Description: 输出留言（申请）详情
 *
 */
public class MessageDetails {
	private ListEntity list;
    private MainnoteEntity mainnote;
    private AskuserEntity askuser;
    /**
     * mainnoteid is set apart from mainnote. Nothing here keeps the id equal to anything inside
     * the mainnote object, and it reads 0 when unset.
     */
    private int mainnoteid;
	/**
	 * @param askuser the askuser to set
	 */
	public void setAskuser(AskuserEntity askuser) {
		this.askuser = askuser;
	}
	/**
	 * @param list the list to set
	 */
	public void setList(ListEntity list) {
		this.list = list;
	}
	/**
	 * @param mainnote the mainnote to set
	 */
	public void setMainnote(MainnoteEntity mainnote) {
		this.mainnote = mainnote;
	}
	/**
	 * @param mainnoteid the mainnoteid to set
	 */
	public void setMainnoteid(int mainnoteid) {
		this.mainnoteid = mainnoteid;
	}
	/**
	 * @return the askuser
	 */
	public AskuserEntity getAskuser() {
		return askuser;
	}
	/**
	 * @return the list
	 */
	public ListEntity getList() {
		return list;
	}
	/**
	 * @return the mainnote
	 */
	public MainnoteEntity getMainnote() {
		return mainnote;
	}
	/**
	 * @return the mainnoteid
	 */
	public int getMainnoteid() {
		return mainnoteid;
	}
	
	
	/**
	 * A static nested paging holder whose values are all stored as given; totalPage is not derived
	 * here. With totalCount 45 and page_size 20, a caller wanting the rounded-up page count must
	 * set 3 itself.
	 */
	public static class ListEntity {
		private int page;
        private int page_size;
        private int totalCount;
        private int totalPage;
        private List<DataEntity> data;
		/**
		 * @param page the page to set
		 */
		public void setPage(int page) {
			this.page = page;
		}
		/**
		 * @param page_size the page_size to set
		 */
		public void setPage_size(int page_size) {
			this.page_size = page_size;
		}
		/**
		 * @param totalCount the totalCount to set
		 */
		public void setTotalCount(int totalCount) {
			this.totalCount = totalCount;
		}
		/**
		 * @param totalPage the totalPage to set
		 */
		public void setTotalPage(int totalPage) {
			this.totalPage = totalPage;
		}
		/**
		 * @param data the data to set
		 */
		public void setData(List<DataEntity> data) {
			this.data = data;
		}
		/**
		 * @return the page
		 */
		public int getPage() {
			return page;
		}
		/**
		 * @return the page_size
		 */
		public int getPage_size() {
			return page_size;
		}
		/**
		 * @return the totalCount
		 */
		public int getTotalCount() {
			return totalCount;
		}
		/**
		 * @return the totalPage
		 */
		public int getTotalPage() {
			return totalPage;
		}
		/**
		 * @return the data
		 */
		public List<DataEntity> getData() {
			return data;
		}
		
        
        
	}

}
