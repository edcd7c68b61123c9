/*
 * Builds the MVC context from spring-mvc.xml on a mock servlet context and sends requests through
 * MockMvc to check the login interceptor. Excluded and mobile URLs pass. A session without the
 * login flag gets AuthorizationException, and a login flag without a user id gets
 * LoginTimeoutException. A session with both reaches the view "default".
 */
package com.torverel.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import com.torverel.exception.AuthorizationException;
import com.torverel.exception.LoginTimeoutException;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * 通过 web.xml 中 DispatcherServlet 的配置 spring-mvc.xml 检查拦截器
 */
public class LoginInterceptorTest {

	private MockMvc mvc;

	@Before
	public void setUp() {
		// A new context for each test, so nothing carries over between tests. refresh must come
		// after the servlet context and the config location are set.
		XmlWebApplicationContext wac = new XmlWebApplicationContext();
		wac.setServletContext(new MockServletContext());
		wac.setConfigLocation("classpath:spring-mvc.xml");
		wac.refresh();
		mvc = MockMvcBuilders.webAppContextSetup(wac).build();
	}

	/**
	 * perform rethrows the interceptor's exception wrapped, so the cause's class is compared. fail
	 * throws AssertionError, an Error, which this catch does not swallow.
	 */
	private void refused(RequestBuilder request, Class<?> expected) throws Exception {
		try {
			mvc.perform(request);
			fail("request passed");
		} catch (Exception e) {
			assertEquals(expected, e.getCause().getClass());
		}
	}

	@Test
	public void excludedAndMobileUrlsPass() throws Exception {
		mvc.perform(get("/login.do")).andExpect(forwardedUrl("default"));
		// A mobile path right after the context path passes without login. The same word deeper in
		// the path, as in /customer/mobile/list, does not.
		mvc.perform(get("/app/mobile/customer/list").contextPath("/app")).andExpect(forwardedUrl("default"));
	}

	@Test
	public void requestWithoutLoginIsRefused() throws Exception {
		// 其他会话的登录不影响本会话
		mvc.perform(get("/customer/list").sessionAttr("torverel.session.islogin", "1").sessionAttr("torverel.session.userid", "7"));
		refused(get("/customer/list"), AuthorizationException.class);
		refused(get("/customer/mobile/list"), AuthorizationException.class);
	}

	@Test
	public void loginWithoutUserIdTimesOut() throws Exception {
		refused(get("/customer/list").sessionAttr("torverel.session.islogin", "1"), LoginTimeoutException.class);
	}

	@Test
	public void loggedInRequestPasses() throws Exception {
		// The session attribute names must be the ones the interceptor reads.
		mvc.perform(get("/customer/list").sessionAttr("torverel.session.islogin", "1")
				.sessionAttr("torverel.session.userid", "7")).andExpect(forwardedUrl("default"));
	}

}
