/*
 * Clears and seeds biz_type, biz_dict and cfg_info through the data source from
 * applicationContext.xml, then runs Initializer.init once for the class. The tests then read what
 * startup loaded: DicInfo descriptions, dictionary entries and parameters, the Constants values,
 * and the session timeout that RefreshSession applies. Seeding must come before init, or startup
 * would load whatever rows were there before.
 */
package com.torverel.base.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torverel.base.dic.DicInfo;
import com.torverel.base.dic.FsPublicDictionary;
import com.torverel.context.Constants;
import com.torverel.context.TorverelContext;

import java.util.List;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;

public class InitializerTest {

	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void fillTablesAndStart() throws Exception {
		jdbc = new JdbcTemplate(new ClassPathXmlApplicationContext("applicationContext.xml").getBean(DataSource.class));
		// Clear the tables first so rows left by earlier runs do not change the counts checked
		// below.
		jdbc.update("delete from biz_type");
		jdbc.update("delete from biz_dict");
		jdbc.update("delete from cfg_info");
		jdbc.update("insert into biz_type values (?, ?)", "SEX", "性别");
		String dict = "insert into biz_dict (BUSINTYPECODE, BUSINCODE, BUSINNAME, PRIVILEGE, STATUS) values (?, ?, ?, ?, ?)";
		jdbc.update(dict, "SEX", "M", "男", 1, "1");
		jdbc.update(dict, "SEX", "F", "女", 2, "1");
		// STATUS "0" must be left out, so SEX yields two entries, not three.
		jdbc.update(dict, "SEX", "U", "未知", 3, "0");
		String cfg = "insert into cfg_info (cfg_code, cfg_val, cfg_type_code, is_active) values (?, ?, ?, ?)";
		jdbc.update(cfg, "NUM_PAGE", "15", "1", "1");
		// is_active "0", so Constants.HEADER_STYLE must not become 9.
		jdbc.update(cfg, "HEADER_STYLE", "9", "1", "0");
		new Initializer().init(null);
	}

	@Test
	public void startUpLoadsDictionariesAndParameters() {
		assertEquals("性别", DicInfo.getDataDesc("SEX"));
		assertNull(DicInfo.getDataDesc("NONE"));
		List<FsPublicDictionary> sex = DicInfo.getDictionary("SEX");
		assertEquals(2, sex.size());
		// M comes before F, matching both their insert order and PRIVILEGE 1 and 2.
		assertEquals("男", sex.get(0).getBUSINNAME());
		assertEquals("女", sex.get(1).getBUSINNAME());
		assertEquals(0, DicInfo.getDictionary("NONE").size());
		assertEquals("15", DicInfo.getSysParamVal("NUM_PAGE"));

		// 15 comes from the active NUM_PAGE row.
		assertEquals(15, Constants.NUMBER_PAGE);
		// 未启用的 HEADER_STYLE 参数不加载，与 LOGIN_IMGCODE 一样取 param.properties
		assertEquals(1, Constants.HEADER_STYLE);
		assertEquals(1, Constants.IS_LOGINCODE);
		assertEquals(3, Constants.MENU_LEVEL);
	}

	@Test
	public void sessionTimeoutFromParameterOrProperties() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		new RefreshSession().refresh(request);
		// No SESSION_TIMEOUT row exists yet, so the timeout is 1800 seconds, that is 30 minutes.
		assertEquals(1800, request.getSession().getMaxInactiveInterval());

		// Inserted after startup, so only the refresh below can make it visible.
		jdbc.update("insert into cfg_info (cfg_code, cfg_val, cfg_type_code, is_active) values (?, ?, ?, ?)",
				"SESSION_TIMEOUT", "600", "1", "1");
		ApplicationContext ctx = TorverelContext.getApplicationContext();
		// Reloads dictionaries and parameters from the database.
		RefreshFlash.getDataDescFromDb(null);
		// 刷新使用已加载的 Spring 上下文
		assertSame(ctx, TorverelContext.getApplicationContext());
		// A new mock request gives a new session, so the refreshed timeout is applied and not left
		// over from the first request.
		request = new MockHttpServletRequest();
		new RefreshSession().refresh(request);
		// 600 seconds from the new row replaces the 1800 seen before.
		assertEquals(600, request.getSession().getMaxInactiveInterval());
	}

}
