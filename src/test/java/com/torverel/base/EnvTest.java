/*
 * Checks that Env reads keys from /param.properties on the classpath. It also checks that
 * writeProperties updates what Env returns and writes the new key into that file without losing
 * the existing keys.
 */
package com.torverel.base;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;

public class EnvTest {

	@Test
	public void readsAndWritesParamProperties() throws Exception {
		assertEquals("20", Env.getPropertiesByName("param.page"));

		Env.writeProperties("param.test", "written");
		assertEquals("written", Env.getPropertiesByName("param.test"));
		Properties stored = new Properties();
		try (InputStream is = Env.class.getResourceAsStream("/param.properties")) {
			stored.load(is);
		}
		assertEquals("written", stored.getProperty("param.test"));
		// The existing key must survive the write.
		assertEquals("20", stored.getProperty("param.page"));
	}

}
