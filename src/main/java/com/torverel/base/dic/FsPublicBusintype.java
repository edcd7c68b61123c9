/*
 * Holds one entry of the business-description dictionary, a type code and its display name, as a
 * serializable bean with getters and setters. DicInfo.getDataDesc matches on the code and returns
 * the name.
 */
package com.torverel.base.dic;

import java.io.Serializable;

/**
 * 数据业务描述
 */
public class FsPublicBusintype implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * 业务数据类型代码
	 */
	private String BUSINTYPECODE;
	/**
	 * 业务数据类型名称
	 */
	private String BUSINTYPENAME;

	
	public FsPublicBusintype() {
		super();
	}

	public FsPublicBusintype(String bUSINTYPECODE, String bUSINTYPENAME) {
		super();
		BUSINTYPECODE = bUSINTYPECODE;
		BUSINTYPENAME = bUSINTYPENAME;
	}

	public String getBUSINTYPECODE() {
		return BUSINTYPECODE;
	}

	public void setBUSINTYPECODE(String bUSINTYPECODE) {
		BUSINTYPECODE = bUSINTYPECODE;
	}

	public String getBUSINTYPENAME() {
		return BUSINTYPENAME;
	}

	public void setBUSINTYPENAME(String bUSINTYPENAME) {
		BUSINTYPENAME = bUSINTYPENAME;
	}
	
	
}
