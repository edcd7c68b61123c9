package com.torverel.initparam;

/**
 * 各安装自定义的系统参数，启动时由 RefreshFlash.initSysParam 调用
 */
public class CustomSysParam {

	/**
	 * Empty in the base layer, so calling it at startup changes no parameter.
	 */
	public static void initCustomSysParam() {
		// 基础层没有自定义参数
	}

}
