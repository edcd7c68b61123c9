/*
 * Exercises the DAO methods that UserDao inherits, against sys_user, running calls inside a
 * TransactionTemplate built on the context's transaction manager. Each test starts from five
 * users, u1 to u5, whose generated ids are kept in ids, so lookups use real ids. The tests cover
 * reads, HQL and SQL queries with paging, updates, deletes, batch saves, and saving an unmapped
 * object.
 */
package com.torverel.web.user.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torverel.pojo.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.sql.DataSource;
import javax.sql.rowset.CachedRowSet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * 通过 applicationContext.xml 的 userDao，在其事务管理器的事务中调用
 */
public class UserDaoTest {

	/**
	 * Loaded once for the class and shared by every test.
	 */
	private static ApplicationContext ctx;
	private static UserDao dao;
	private static TransactionTemplate tx;
	/**
	 * JUnit creates a new instance for each test, so ids holds only that test's five ids, in save
	 * order.
	 */
	private List<Integer> ids = new ArrayList<Integer>();

	@BeforeClass
	public static void loadContext() {
		ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
		dao = (UserDao) ctx.getBean("userDao");
		tx = new TransactionTemplate(ctx.getBean(PlatformTransactionManager.class));
	}

	private static User user(String name) {
		User u = new User();
		u.setUserName(name);
		// Derived from the name, e.g. u3 gets pwd-u3, so a lookup can confirm the right row came
		// back.
		u.setPassword("pwd-" + name);
		return u;
	}

	/**
	 * Wraps checked exceptions from work in RuntimeException, so TransactionTemplate rolls back
	 * and rethrows. Otherwise it returns work's result.
	 */
	private static <T> T inTx(final Callable<T> work) {
		return tx.execute(status -> {
			try {
				return work.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/**
	 * Casts each element to User; any other element type throws ClassCastException.
	 */
	private static List<String> names(List<?> users) {
		List<String> names = new ArrayList<String>();
		for (Object u : users) {
			names.add(((User) u).getUserName());
		}
		return names;
	}

	/** 保存 u1 到 u5 */
	@Before
	public void saveUsers() {
		// A plain JDBC delete wipes rows left by earlier tests before saving.
		new JdbcTemplate(ctx.getBean(DataSource.class)).update("delete from sys_user");
		for (final String name : new String[] { "u1", "u2", "u3", "u4", "u5" }) {
			// One transaction per save; save returns the generated id, stored as Integer.
			ids.add((Integer) inTx(() -> dao.save(user(name))));
		}
	}

	@Test
	public void queriesReturnTheStoredRows() throws Exception {
		inTx(() -> {
			assertEquals("u2", ((User) dao.get(User.class, ids.get(1))).getUserName());
			assertNull(dao.get(User.class, -1));
			assertEquals(5, dao.countByHql("select count(*) from User"));
			assertEquals("pwd-u3", ((User) dao.findByName(User.class, "userName", "u3")).getPassword());
			assertEquals(ids.get(3), ((User) dao.findObjByHql("from User where userName = 'u4'")).getId());
			assertEquals(Arrays.asList("u1", "u2", "u3", "u4", "u5"), names(dao.findByHQL("from User order by id")));
			// Paging arguments of 2 and 2 give the third and fourth rows, u3 and u4, so the second
			// page of two rows counts pages from 1.
			assertEquals(Arrays.asList("u3", "u4"), names(dao.findByHQLWithPage("from User order by id", 2, 2)));
			assertEquals(Arrays.asList("u3", "u4"),
					names(dao.findBySQLWithPage("select * from sys_user order by id", User.class, 2, 2)));
			assertEquals(Arrays.asList("u5"), names(dao.findBySQL("select * from sys_user where user_name = 'u5'", User.class)));
			return null;
		});
		// Runs outside inTx. The result is a single-element list holding a CachedRowSet with all
		// five rows.
		List<?> result = dao.queryBySql("select user_name from sys_user order by id");
		assertEquals(1, result.size());
		CachedRowSet rows = (CachedRowSet) result.get(0);
		assertEquals(5, rows.size());
		// Rows are numbered from 1: absolute(5) moves to the fifth row, u5.
		rows.absolute(5);
		assertEquals("u5", rows.getString(1));
	}

	@Test
	public void changesAreStored() throws Exception {
		// A new User carrying u1's id; update writes its password over the stored row.
		final User changed = user("u1");
		changed.setId(ids.get(0));
		changed.setPassword("new");
		assertTrue(inTx(() -> dao.update(changed)));
		// u6 has no id, so saveOrUpdate inserts it, bringing the count to six.
		assertTrue(inTx(() -> dao.saveOrUpdate(user("u6"))));
		assertTrue(inTx(() -> dao.update("update User set password = 'bulk' where userName = 'u2'")));
		inTx(() -> {
			assertEquals("new", ((User) dao.get(User.class, ids.get(0))).getPassword());
			assertEquals("bulk", ((User) dao.findByName(User.class, "userName", "u2")).getPassword());
			assertEquals(6, dao.countByHql("select count(*) from User"));
			return null;
		});

		// get and delete share one transaction, so the object is deleted in the session that
		// loaded it.
		assertTrue(inTx(() -> dao.delete(dao.get(User.class, ids.get(0)))));
		assertTrue(inTx(() -> dao.deleteAll(dao.findByHQL("from User where userName in ('u2', 'u3')"))));
		assertTrue(inTx(() -> dao.saveAll(Arrays.asList(user("u7"), user("u8")))));
		inTx(() -> {
			assertNull(dao.get(User.class, ids.get(0)));
			// u1 deleted, u2 and u3 removed, u7 and u8 added, which leaves five rows in id order.
			assertEquals(Arrays.asList("u4", "u5", "u6", "u7", "u8"), names(dao.findByHQL("from User order by id")));
			return null;
		});
	}

	@Test
	public void savingAnUnmappedObjectGivesNull() {
		// Object is not a mapped entity; save is expected to return null and not throw.
		Serializable id = inTx(() -> dao.save(new Object()));
		assertNull(id);
	}

}
