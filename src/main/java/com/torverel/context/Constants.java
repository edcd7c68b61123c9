package com.torverel.context;

/**
 * 系统常量，启动时由 Initializer 设置
 */
public class Constants {

	/*每页记录数*/
	public static int NUMBER_PAGE;

	/*登录是否需要验证码*/
	public static int IS_LOGINCODE;

	/*页面头部样式*/
	public static int HEADER_STYLE;

	/*菜单树显示的层数*/
	public static int MENU_LEVEL;

}
