/*
 * Base for DAOs built on Spring's HibernateDaoSupport: the SessionFactory arrives through the
 * annotated private setter, and every method then works through Hibernate sessions from it. Write
 * methods take the session bound to the current context, flush at once, and report failure as null
 * or false after printing the exception, while most query methods let exceptions through.
 * findObjByHql and findByName instead borrow a session with getSession and hand it back with
 * releaseSession. Paged queries treat begin as a 1-based page number.
 */
package com.torverel.base;

import com.sun.rowset.CachedRowSetImpl;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * 封装 HibernateDaoSupport 公共方法
 * 1、持久层各 Dao 继承 TorverelBaseDao 类
 * 2、通过 spring 注解方式注入 SessionFactory 
 */
public abstract class TorverelBaseDao extends HibernateDaoSupport{
	
	/**
	 * 保存对象
	 */
	public synchronized Serializable save(Object entity) {
		Serializable id = null;
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			id = session.save(entity);
			// Flushing here makes the INSERT run inside this try, so constraint failures are
			// caught now rather than at commit.
			session.flush();
		} catch (Throwable ex) {
			ex.printStackTrace();
			id = null;
		}
		return id;
	}

	/**
	 * 修改对象
	 */
	public synchronized boolean update(Object entity) {
		boolean isSuccess = true;
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			//使用 merge 代替 update
			session.merge(entity);
			session.flush();
		} catch (Throwable ex) {
			ex.printStackTrace();
			isSuccess = false;
		}
		return isSuccess;
	}
	
	/**
	 * 保存或修改对象
	 */
	public synchronized boolean saveOrUpdate(Object entity) {
		boolean isSuccess = true;
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			session.saveOrUpdate(entity);
			session.flush();
		} catch (Throwable ex) {
			ex.printStackTrace();
			isSuccess = false;
		}
		return isSuccess;
	}
	
	/**
	 * 保存对象集
	 */
	public boolean saveAll(Collection<?> collection) {
		boolean isSuccess = true;
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			// Not synchronized. Each entity is flushed on its own, so if the third of five fails,
			// the first two have already been sent to the database and false is returned; whether
			// they commit depends on the surrounding transaction.
			for(Iterator iterator = collection.iterator();iterator.hasNext();){
				Object entity =  iterator.next();
				session.save(entity);
				session.flush();
			}
		} catch (Throwable ex) {
			isSuccess = false;
			ex.printStackTrace();
		}
		return isSuccess;
	}

	/**
	 * 删除对象
	 */
	public synchronized boolean delete(Object entity) {
		boolean isSuccess = true;
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			session.delete(entity);
			session.flush();
		} catch (Throwable ex) {
			isSuccess = false;
			ex.printStackTrace();
		}
		return isSuccess;
	}

	/**
	 * 删除对象集
	 */
	public boolean deleteAll(Collection<?> collection) {
		boolean isSuccess = true;
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			// Deletes and flushes one at a time, with the same partial-failure behaviour as
			// saveAll.
			for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
				Object entity = iterator.next();
				session.delete(entity);
				session.flush();
			}
		} catch (Throwable ex) {
			isSuccess = false;
			ex.printStackTrace();
		}
		return isSuccess;
	}


	/**
	 * 根据主键获取对象
	*/
	public Object get(Class<?> clazz, Integer id) {
		// HibernateTemplate.get returns null when no row has this id.
		return this.getHibernateTemplate().get(clazz, id);
	}
	
	/**
	 * 根据主键获取对象
	*/
	public Object get(Class<?> clazz, String id) {
		return this.getHibernateTemplate().get(clazz, id);
	}

	/**
	 * 根据 HQL(不分页)返回一个对象
	 */
	public Object findObjByHql(String hql) throws Exception{
		Session session = getSession();
		Query queryObject = session.createQuery(hql);
		// uniqueResult gives null for no rows and throws when more than one row matches.
		Object result = queryObject.uniqueResult();
		// 不在事务中时关闭 getSession 打开的 Session
		releaseSession(session);
		return result;
	}

	/**
	 * 根据参数返回单个对象
	 */
	public Object findByName(Class<?> clazz,String paraName,String value) {
		// paraName is spliced into the HQL as text, while value is bound as positional parameter
		// 0.
		String hql = "from " + clazz.getName()+" x where x." + paraName + "=?";
		Session session = getSession();
		Query queryObject = session.createQuery(hql).setParameter(0, value);
		Object result = queryObject.uniqueResult();
		releaseSession(session);
		return result;
	}

	/**
	 * 根据 HQL 返回记录数
	 */
	public int countByHql(String hql) throws Exception {
		Long num = 0L;
		Session session = null;
		try{
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			Query queryObject = session.createQuery(hql);
			// The HQL must select a single count, which Hibernate returns as a Long; it is
			// narrowed to int.
			num = (Long) queryObject.uniqueResult();
		}catch(Exception e){
			throw e;
		}
		return num.intValue();
	}

	/**
	 * 根据 HQL(不分页)返回结果集
	 */
	public List<?> findByHQL(String hql) throws Exception {
		List<?> list = null;
		Session session = null;
		try{
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			Query queryObject = session.createQuery(hql);
			list = queryObject.list();
		}catch(Exception e){
			throw e;
		}
		return list;
	}

	/**
	 * 根据 HQL(分页)返回结果集
	 */
	public List<?> findByHQLWithPage(String hql, int begin, int limit) throws Exception {
		List<?> list = null;
		Session session = null;
		try{
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			Query queryObject = session.createQuery(hql);
			// With begin 3 and limit 10, the first result is 20, which gives rows 21 to 30.
			queryObject.setFirstResult((begin - 1) * limit);
			queryObject.setMaxResults(limit);
			list = queryObject.list();
		} catch (Exception e) {
			throw e;
		}
		return list;
	}

	/**
	 * 根据 SQL 返回结果集
	 */
	public List<?> queryBySql(final String sql) {
		List<?> list = this.getHibernateTemplate().executeFind(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				List list = new ArrayList();
				Connection conn = session.connection();
				// Rows are copied into the row set so they stay readable after the statement and
				// result set close; the result is a one-element list holding that row set.
				CachedRowSetImpl rowset = new CachedRowSetImpl();
				try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
					rowset.populate(rs);
				}
				conn.close();
				list.add(rowset);
				return list;
			}

		});
		return list;
	}

	/**
	 * 根据 SQL(不分页)返回结果集
	 */
	public List<?> findBySQL(String sql, Class<?> clazz) {
		List<?> list = null;
		Session session = null;
		try{
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			// addEntity maps each row onto clazz, so the SQL must return the columns that the
			// entity's mapping expects.
			Query queryObject = session.createSQLQuery(sql).addEntity(clazz);
			list = queryObject.list();
		} catch (Exception e) {
			throw e;
		}
		return list;
	}

	/**
	 * 根据 SQL(分页)返回结果集
	 */
	public List<?> findBySQLWithPage(String sql, Class<?> clazz, int begin, int limit) {
		List<?> list = null;
		Session session = null;
		try{
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			Query queryObject = session.createSQLQuery(sql).addEntity(clazz);
			// Uses the same page arithmetic as findByHQLWithPage.
			queryObject.setFirstResult((begin - 1) * limit);
			queryObject.setMaxResults(limit);
			list = queryObject.list();
		} catch (Exception e) {
			throw e;
		}
		return list;
	}


	/**
	 * 根据 HQL 修改(不分页)结果集
	 */
	public boolean update(String queryString) {
		boolean isSuccess = true;
		Session session = null;
		try {
			session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			Query query = session.createQuery(queryString);
			// queryString is an HQL bulk update or delete; the affected-row count is ignored, so
			// true only means that no exception was thrown.
			query.executeUpdate();
			session.flush();
		} catch (Throwable ex) {
			ex.printStackTrace();
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * 通过 spring 注解方式注入 SessionFactory 
	 */
	@Resource(name = "sessionFactory")
	private void setTorverelSessionFactory(SessionFactory sessionFactory) {
		super.setSessionFactory(sessionFactory);
	}

}
