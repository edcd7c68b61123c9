/*
 * Points a JAX-WS client proxy at a given endpoint and attaches the user name and password as HTTP
 * request headers, which the service can check before serving a call.
 */
package com.torverel.base.webservice;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;

/**
 * Web Service请求前基类
 *
 */
public class BaseDataClient {

	@SuppressWarnings("unchecked")
	protected void verifyUser(String wsUrl, Object serviceObj, String uname, String pwd){
		
		// serviceObj must be a JAX-WS port proxy that implements BindingProvider, or this cast
		// throws ClassCastException.
		BindingProvider bp = (BindingProvider)serviceObj;
		Map<String, Object> req_ctx = bp.getRequestContext();	
		req_ctx.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, wsUrl);
		
		Map<String, List<String>> headers = new HashMap<String, List<String>>();
		headers.put("Username", Collections.singletonList(uname));
		headers.put("Password", Collections.singletonList(pwd));
		req_ctx.put(MessageContext.HTTP_REQUEST_HEADERS, headers);
		
	}
	
}
