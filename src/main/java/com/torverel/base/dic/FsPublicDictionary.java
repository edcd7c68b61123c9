/*
 * Holds one row of the general dictionary as a serializable bean. DicInfo.getDictionary collects
 * rows by BUSINTYPECODE, so rows sharing one type code form one option list, which comes back in
 * list order; neither PRIVILEGE nor STATUS is used there for sorting or filtering.
 */
package com.torverel.base.dic;

import java.io.Serializable;

/**
 * 数据字典
 */
public class FsPublicDictionary implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 主键
	 */
	private Integer DICTID;
	/**
	 * 业务数据类型代码
	 */
	private String BUSINTYPECODE;
	/**
	 * 业务缩写
	 */
	private String BUSINCODE;
	/**
	 * 业务名称
	 */
	private String BUSINNAME;
	/**
	 * 优先级 
	 */
	private Integer PRIVILEGE;
	/**
	 * 状态
	 */
	private String STATUS;
	
	public FsPublicDictionary() {
		super();
	}

	/**
	 * Arguments follow field order (id, type code, abbreviation, name, priority, status), and each
	 * is stored as given, nulls included.
	 */
	public FsPublicDictionary(Integer dICTID, String bUSINTYPECODE, String bUSINCODE, String bUSINNAME,
			Integer pRIVILEGE, String sTATUS) {
		super();
		DICTID = dICTID;
		BUSINTYPECODE = bUSINTYPECODE;
		BUSINCODE = bUSINCODE;
		BUSINNAME = bUSINNAME;
		PRIVILEGE = pRIVILEGE;
		STATUS = sTATUS;
	}

	public Integer getDICTID() {
		return DICTID;
	}

	public void setDICTID(Integer dICTID) {
		DICTID = dICTID;
	}

	public String getBUSINTYPECODE() {
		return BUSINTYPECODE;
	}

	public void setBUSINTYPECODE(String bUSINTYPECODE) {
		BUSINTYPECODE = bUSINTYPECODE;
	}

	public String getBUSINCODE() {
		return BUSINCODE;
	}

	public void setBUSINCODE(String bUSINCODE) {
		BUSINCODE = bUSINCODE;
	}

	public String getBUSINNAME() {
		return BUSINNAME;
	}

	public void setBUSINNAME(String bUSINNAME) {
		BUSINNAME = bUSINNAME;
	}

	public Integer getPRIVILEGE() {
		return PRIVILEGE;
	}

	public void setPRIVILEGE(Integer pRIVILEGE) {
		PRIVILEGE = pRIVILEGE;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	
	
}
