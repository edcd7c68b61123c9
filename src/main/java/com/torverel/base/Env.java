/*
 * Loads /param.properties from the classpath once, when the class initialises, into one shared
 * Properties object. Reads come from that cache, and writeProperties changes the cache and then
 * rewrites the whole file from it.
 */
package com.torverel.base;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取&修改配置文件
 */
public class Env {

	private static Properties pros = new Properties();

	static {
		try {
			InputStream is = Env.class.getResourceAsStream("/param.properties");
			pros.load(is);
			is.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getPropertiesByName(String proName){
		// A missing key makes getProperty return null, so trim throws NullPointerException; found
		// values come back without surrounding whitespace.
		return pros.getProperty(proName).trim();
	}

	public static boolean writeProperties(String keyname, String keyvalue) {
		// 还原路径中被转义的空格
		String path = Env.class.getResource("/param.properties").getPath().replace("%20", " ");
		try (FileOutputStream fos = new FileOutputStream(path)) {
			
			// 一定要调用Properties的setProperty方法来赋值，
			// 如果直接调用Hashtable的put方法，那么会破坏配置文件的完整性
			pros.setProperty(keyname, keyvalue); // 调用 Hashtable 的方法 put
			// 在保存时，可以加入注释
			pros.store(fos, "Update '" + keyname + "' value");
		} catch (IOException e) {
			System.err.println("属性文件更新错误");
			// The cache already holds the new value even when the write fails.
			return false;
		}
		return true;
	}
}
