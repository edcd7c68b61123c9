/*
 * JPA entity for one row of cfg_info, holding a parameter code, its value, a type code and an
 * active flag. Only the code and the value can be read.
 */
package com.torverel.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统参数
 */
@Entity
@Table(name = "cfg_info")
public class CfgInfo {

	/**
	 * Filled in by the database on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/*参数代码*/
	@Column(name = "cfg_code")
	private String cfgCode;

	/*参数值*/
	@Column(name = "cfg_val")
	private String cfgVal;

	/*参数类型，1 为系统参数*/
	@Column(name = "cfg_type_code")
	private String cfgTypeCode;

	/*是否启用，1 为启用*/
	@Column(name = "is_active")
	private String isActive;

	/**
	 * No setters exist, so type and active flag stay as JPA loaded them.
	 */
	public String getCfgCode() {
		return cfgCode;
	}

	public String getCfgVal() {
		return cfgVal;
	}

}
