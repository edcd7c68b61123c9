package com.torverel.web.user.dao;

import com.torverel.base.TorverelBaseDao;

/**
 * 用户 Dao，Spring bean "userDao"
 */
public class UserDao extends TorverelBaseDao {

}
