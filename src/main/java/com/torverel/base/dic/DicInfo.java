/*
 * Keeps three lookup tables in memory as public static lists and answers lookups by scanning them
 * with CollectionUtils.select. The lists start empty and are only read here, so they must be
 * filled before any lookup returns data.
 */
package com.torverel.base.dic;

import com.torverel.pojo.CfgInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;

/**
 * 数据字典
 */
public class DicInfo {

	/*数据业务描述字典*/
	public static List<FsPublicBusintype> datadesc = new ArrayList<FsPublicBusintype>();
	
	/*通用字典*/
	public static List<FsPublicDictionary> dictionary = new ArrayList<FsPublicDictionary>();
	
	/*系统参数表*/
	public static List<CfgInfo> sysparams = new ArrayList<CfgInfo>();

	/**
	 * 从数据业务描述字典表中检索业务数据，未找到时返回 null
	 */
	public static String getDataDesc(final String typecode){
		// Every entry is tested, and if several share typecode, the first in list order wins. A
		// null typecode throws NullPointerException, since equals is called on it.
		List<FsPublicBusintype> reslist = (List<FsPublicBusintype>) CollectionUtils.select(datadesc, new Predicate(){
			public boolean evaluate(Object obj) {
				FsPublicBusintype desc = (FsPublicBusintype)obj;
				return typecode.equals(desc.getBUSINTYPECODE());
			}
		});
		return reslist.size() > 0 ? reslist.get(0).getBUSINTYPENAME() : null;
	}
	
	/**
	 * 通用字典
	 */
	public static List<FsPublicDictionary> getDictionary(final String typecode){
		List<FsPublicDictionary> reslist = (List<FsPublicDictionary>) CollectionUtils.select(dictionary, new Predicate(){
			public boolean evaluate(Object obj) {
				FsPublicDictionary dic = (FsPublicDictionary)obj;
				return typecode.equals(dic.getBUSINTYPECODE());
			}
		});
		// Returns a new list, empty when nothing matches, in the order of dictionary.
		return reslist;
	}
	
	/**
	 * 系统参数表，未找到时返回 null
	 */
	public static String getSysParamVal(final String cfgCode){
		// Matches on cfgCode the same way getDataDesc matches on the type code.
		List<CfgInfo> reslist = (List<CfgInfo>) CollectionUtils.select(sysparams, new Predicate(){
			public boolean evaluate(Object obj) {
				CfgInfo cfg = (CfgInfo)obj;
				return cfgCode.equals(cfg.getCfgCode());
			}
		});
		return reslist.size() > 0 ? reslist.get(0).getCfgVal() : null;
	}
	
}
