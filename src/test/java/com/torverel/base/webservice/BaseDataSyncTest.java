/*
 * Publishes a JAX-WS endpoint on a free local port whose service extends BaseDataSync, then calls
 * it through a client that extends BaseDataClient. A stored user is seeded first, and the endpoint
 * is stopped after the class. The test checks the login results and that no extra database
 * sessions remain afterwards.
 */
package com.torverel.base.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torverel.tools.Base64Tool;

import java.net.ServerSocket;
import java.net.URL;

import javax.jws.WebService;
import javax.sql.DataSource;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Web Service 往返：客户端经 BaseDataClient 发送用户名和密码，服务端经 BaseDataSync 验证
 */
public class BaseDataSyncTest {

	/**
	 * The same namespace must appear on the interface, on the service and in the client's QName,
	 * or getPort cannot bind.
	 */
	static final String NS = "http://webservice.base.torverel.com/";

	/**
	 * login takes no arguments, yet its result depends on the user, so the credentials travel
	 * outside the call parameters and are attached by verifyUser.
	 */
	@WebService(targetNamespace = NS)
	public interface AuthPort {
		boolean login();
	}

	@WebService(targetNamespace = NS, serviceName = "AuthService",
			endpointInterface = "com.torverel.base.webservice.BaseDataSyncTest$AuthPort")
	public static class AuthService extends BaseDataSync implements AuthPort {
		public boolean login() {
			return isAuthentication();
		}
	}

	public static class AuthClient extends BaseDataClient {
		public boolean login(String wsUrl, String uname, String pwd) throws Exception {
			Service service = Service.create(new URL(wsUrl + "?wsdl"), new QName(NS, "AuthService"));
			AuthPort port = service.getPort(AuthPort.class);
			// Must run before port.login so the call carries uname and pwd.
			verifyUser(wsUrl, port, uname, pwd);
			return port.login();
		}
	}

	private static Endpoint endpoint;
	private static String url;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void publish() throws Exception {
		jdbc = new JdbcTemplate(new ClassPathXmlApplicationContext("applicationContext.xml").getBean(DataSource.class));
		// Remove any earlier zhang so exactly one row with that name exists.
		jdbc.update("delete from sys_user where user_name = ?", "zhang");
		// Stored encoded, in the form that a login with "secret123" must match.
		jdbc.update("insert into sys_user (user_name, password) values (?, ?)", "zhang", Base64Tool.getBASE64("secret123"));
		int port;
		// Port 0 lets the system choose a free port. The socket is closed before publishing so the
		// endpoint can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		url = "http://127.0.0.1:" + port + "/auth";
		endpoint = Endpoint.publish(url, new AuthService());
	}

	@AfterClass
	public static void stop() {
		endpoint.stop();
	}

	@Test
	public void onlyAStoredUserWithItsPasswordIsLetIn() throws Exception {
		String countSessions = "select count(*) from information_schema.sessions";
		// Count of open database sessions before any login.
		int sessions = jdbc.queryForObject(countSessions, Integer.class);
		AuthClient client = new AuthClient();
		// The right password passes; a wrong password or an unknown user fails.
		assertTrue(client.login(url, "zhang", "secret123"));
		assertFalse(client.login(url, "zhang", "wrong"));
		assertFalse(client.login(url, "nobody", "secret123"));
		// 验证后不留下打开的数据库连接
		assertEquals(sessions, (int) jdbc.queryForObject(countSessions, Integer.class));
	}

}
