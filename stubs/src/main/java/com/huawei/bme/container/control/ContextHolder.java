/*
 * Stand-in for the BME container's ContextHolder: the beans come from the Spring context file
 * applicationContext.xml on the classpath.
 */
package com.huawei.bme.container.control;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public final class ContextHolder {

	private static final String CONTEXT_FILE = "applicationContext.xml";

	private static ApplicationContext context;

	private ContextHolder() {
	}

	/**
	 * The bean of that name, or null when the context file is missing or does not define it.
	 */
	public static synchronized Object getBean(String name) {
		if (context == null) {
			if (ContextHolder.class.getClassLoader().getResource(CONTEXT_FILE) == null) {
				return null;
			}
			context = new ClassPathXmlApplicationContext(CONTEXT_FILE);
		}
		return context.containsBean(name) ? context.getBean(name) : null;
	}
}
