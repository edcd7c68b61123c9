/*
 * Keeps the Spring ApplicationContext in a static field so code outside Spring can reach it.
 * Spring calls setApplicationContext when this bean is created.
 */
package com.torverel.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有 Spring 上下文，在 applicationContext.xml 中注册为 bean
 */
public class TorverelContext implements ApplicationContextAware {

	/**
	 * Static, so each new instance of this bean replaces the context for every caller.
	 */
	private static ApplicationContext applicationContext;

	public void setApplicationContext(ApplicationContext context) {
		applicationContext = context;
	}

	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}

}
