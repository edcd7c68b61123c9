/*
 * Loads business types, active dictionary entries and active configuration records from the
 * database into the static lists of DicInfo. It also sets the paging, login-code and header-style
 * constants from those parameters, or from the properties file. getDataDescFromDb has to run
 * first, since initSysParam looks its values up through DicInfo. Calling either method again
 * replaces the earlier values.
 */
package com.torverel.base.init;

import com.torverel.base.Env;
import com.torverel.base.dic.DicInfo;
import com.torverel.base.dic.FsPublicBusintype;
import com.torverel.base.dic.FsPublicDictionary;
import com.torverel.context.Constants;
import com.torverel.context.TorverelContext;
import com.torverel.initparam.CustomSysParam;

import java.util.List;

import org.apache.commons.logging.Log;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.transform.AliasToBeanResultTransformer;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class RefreshFlash {
	
	@SuppressWarnings("unchecked")
	public static void getDataDescFromDb(Log log) throws Exception {
		//初始化基本参数
	    	ApplicationContext ctx = TorverelContext.getApplicationContext();
	    	if (ctx == null) {
	    		ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
	    	}
	    	SessionFactory sf = (SessionFactory)ctx.getBean("sessionFactory");
		Session session = null;
		Transaction tx = null;
		List<FsPublicBusintype> dataDescList = null;
		List<FsPublicDictionary> dataList = null;
		List cfgList = null;
		try {
			session = sf.openSession();
			tx = session.beginTransaction();
			// AliasToBeanResultTransformer fills bean properties named after the column aliases,
			// so these aliases must match properties of FsPublicBusintype.
			dataDescList = session.createSQLQuery("select BUSINTYPECODE,BUSINTYPENAME from biz_type")
							.addScalar("BUSINTYPECODE", Hibernate.STRING)
							.addScalar("BUSINTYPENAME", Hibernate.STRING)
							.setResultTransformer(new AliasToBeanResultTransformer(FsPublicBusintype.class)).list();
			
			dataList = session.createSQLQuery("select DICTID,BUSINTYPECODE,BUSINCODE,BUSINNAME,PRIVILEGE,STATUS"+
							" from biz_dict b where b.STATUS ='1'")
						.addScalar("DICTID", Hibernate.INTEGER)
						.addScalar("BUSINTYPECODE", Hibernate.STRING)
						.addScalar("BUSINCODE", Hibernate.STRING)
						.addScalar("BUSINNAME", Hibernate.STRING)
						.addScalar("PRIVILEGE", Hibernate.INTEGER)
						.addScalar("STATUS", Hibernate.STRING)
						.setResultTransformer(new AliasToBeanResultTransformer(FsPublicDictionary.class)).list();
			
			cfgList = session.createQuery("from CfgInfo c where c.cfgTypeCode='1' and c.isActive='1'").list();
			tx.commit();
			
			// Empty results are only logged; the empty lists are still stored below and replace
			// what DicInfo held.
			if (dataDescList == null || dataDescList.size() == 0) {
				if (log != null) {
					log.info("Init Data Desc Failed!");
				} else {
					System.out.println("=============Init Data Desc Failed!==============");
				}
			}
			if (dataList == null || dataList.size() == 0) {
				if (log != null) {
					log.info("Init Dictionary Failed!");
				} else {
					System.out.println("=============Init Dictionary Failed!==============");
				}
			}
			// These fields are assigned only after the commit, so a failed query leaves the
			// earlier DicInfo contents in place.
			DicInfo.datadesc = dataDescList;
			DicInfo.dictionary = dataList;
			DicInfo.sysparams = cfgList;
		} catch(Exception e) {
			// Errors inside the try block are logged here and are not rethrown to the caller.
			if (tx != null) tx.rollback();
			
			if (log != null) {
				log.error("Initialize dictionary error", e);
			} else {
				System.out.println("=============Initialize dictionary error==============");
			}
		} finally {
			session.close();
		}
	}
	
	/**
	 * For each constant, the loaded system parameter wins and the properties file is the fallback.
	 * With no NUM_PAGE parameter and param.page=20, NUMBER_PAGE becomes 20. A value that isn't an
	 * integer throws NumberFormatException.
	 */
	public static void initSysParam() throws Exception {
		String pageNum = DicInfo.getSysParamVal("NUM_PAGE");
		if(pageNum!=null) {
			Constants.NUMBER_PAGE = Integer.parseInt(pageNum);
		} else {
			Constants.NUMBER_PAGE = Integer.parseInt(Env.getPropertiesByName("param.page"));
		}
		
		String loginImg = DicInfo.getSysParamVal("LOGIN_IMGCODE");
		if(loginImg!=null) {
			Constants.IS_LOGINCODE = Integer.parseInt(loginImg);
		} else {
			Constants.IS_LOGINCODE = Integer.parseInt(Env.getPropertiesByName("param.loginimgcode"));
		}
		
		String headerStyle = DicInfo.getSysParamVal("HEADER_STYLE");
		if(headerStyle!=null) {
			Constants.HEADER_STYLE = Integer.parseInt(headerStyle);
		} else {
			Constants.HEADER_STYLE = Integer.parseInt(Env.getPropertiesByName("param.headerstyle"));
		}
		
		// Any failure here is replaced by an Exception with a fixed message.
		try {
			CustomSysParam.initCustomSysParam();
		} catch(Exception e) {
			throw new Exception("customSysParam init error!");
		}
	}
	
}
