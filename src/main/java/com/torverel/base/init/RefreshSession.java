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
			int t = Integer.parseInt(timeoutVal);
			session.setMaxInactiveInterval(t);
		}else {
			String tVal = Env.getPropertiesByName("param.sessiontimeout");
			session.setMaxInactiveInterval(Integer.parseInt(tVal));
		}
		
	}

}
