/*
 * Servlet startup hook that loads the dictionary tables into DicInfo and then sets the system
 * constants. Step 2 looks its values up through DicInfo, which step 1 fills, so the order matters.
 * A failure in either step is only printed, so startup continues.
 */
package com.torverel.base.init;

import com.torverel.base.Env;
import com.torverel.context.Constants;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Initializer extends HttpServlet { 
	private static final long serialVersionUID = 1L;
	private static final Log log = LogFactory.getLog(Initializer.class);
	
	public void init(ServletConfig servletConfig) throws ServletException {
		log.info("============[Step 1:Init Data Desc & Dictionary start.....]============");
		try {
			RefreshFlash.getDataDescFromDb(log); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.info("============[Step 1:Init Data Desc & Dictionary finished.....]=========");
		
		log.info("============[Step 2:Init Params start.....]============");
		try{
			RefreshFlash.initSysParam();
		}catch(Exception e){
			e.printStackTrace(); 
		}
		
		// This line sits outside any try block, so a param.mlevel that isn't an integer makes
		// parseInt throw out of init.
		Constants.MENU_LEVEL = Integer.parseInt(Env.getPropertiesByName("param.mlevel"));
		
		log.info("============[Step 2:Init Params finished.....]=========");
	} 
 
}
