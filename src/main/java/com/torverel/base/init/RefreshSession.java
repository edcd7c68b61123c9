/*
 * Sets the current HTTP session's idle timeout in seconds from the SESSION_TIMEOUT system
 * parameter, falling back to param.sessiontimeout. getSession(true) creates a session if none
 * exists.
 */
package com.torverel.base.init;

import com.torverel.base.Env;
import com.torverel.base.dic.DicInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class RefreshSession{
	
	public void refresh(HttpServletRequest request){
		
		HttpSession session = request.getSession(true);
		String timeoutVal = DicInfo.getSysParamVal("SESSION_TIMEOUT");
		if(timeoutVal!=null) {
			session.setMaxInactiveInterval(Integer.parseInt(timeoutVal));
		}else {
			session.setMaxInactiveInterval(Integer.parseInt(Env.getPropertiesByName("param.sessiontimeout")));
		}
		
	}

}
