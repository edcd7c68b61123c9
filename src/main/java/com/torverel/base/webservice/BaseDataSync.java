/*
 * Server-side check of the Username and Password HTTP headers that a caller sent. The user is
 * looked up by userName, and the Base64 form of the sent password must equal the stored one. wsctx
 * is injected by the JAX-WS runtime, so this check only works inside a service call.
 */
package com.torverel.base.webservice;

import com.torverel.context.TorverelContext;
import com.torverel.pojo.User;
import com.torverel.tools.Base64Tool;
import com.torverel.web.user.dao.UserDao;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

/**
 * Web Service调用时，服务提供者根据请求头验证客户身份<br>
 * 身份验证通过后才能被允许调用服务
 *
 */ 
public class BaseDataSync {
	
	@Resource
	WebServiceContext wsctx;
	
	protected boolean isAuthentication(){
		
		UserDao userDao =  (UserDao)TorverelContext.getApplicationContext().getBean("userDao");
		MessageContext mctx = wsctx.getMessageContext();
		Map http_headers = (Map) mctx.get(MessageContext.HTTP_REQUEST_HEADERS);
		List userList = (List) http_headers.get("Username");
		List passList = (List) http_headers.get("Password");
		
	    String username = "";
	    String password = "";
	    String base64pwd = "";
	    User aduser = null;
	    
	    // Only the first value of each header is used; a missing header or any lookup error leaves
	    // aduser null, which gives false.
	    if (userList != null && passList != null) {
		  try{
			username = userList.get(0).toString();
		    password = passList.get(0).toString();
		    aduser = (User)userDao.findByName(User.class, "userName", username);
		    base64pwd = Base64Tool.getBASE64(password);
		  }catch(Exception e){
			e.printStackTrace();
		  }
		}
	    
	    if (aduser != null && aduser.getPassword().equals(base64pwd)) {
	      return true;
	    } else {
	      return false;
	    }
	}

}
