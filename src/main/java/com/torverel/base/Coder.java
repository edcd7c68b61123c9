/*
 * Percent-encodes and decodes strings in a given charset for URLs, returning null when the input
 * is null or the charset is not supported.
 */
package com.torverel.base;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 字符串 URL 编码，主要针对get请求时，URL中中文编码问题
 */
public class Coder {
	public static final String FORMAT_UTF8 = "UTF-8" ;
	public static final String FORMAT_GBK = "GBK" ;
	public static final String FORMAT_GB2312 = "GB2312" ;
	public static final String FORMAT_ISO8859 = "ISO-8859-1" ;
	/**
	 * URL编码，str 为 null 或编码不支持时返回 null
	 */
	public static String getEncodeStr(String str,String codeFormat){
		String res = null;
		try {
			if(str != null){
				// Spaces become '+' and other unsafe characters become %XX of their bytes in
				// codeFormat, so "a b" gives "a+b".
				res = URLEncoder.encode(str, codeFormat);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return res;
	}
	
	/**
	 * URL解码，str 为 null 或编码不支持时返回 null
	 */
	public static String getDecodeStr(String str,String codeFormat){
		String res = null;
		try{
			if(str != null){
				// Reverses getEncodeStr: '+' becomes a space and %XX sequences are read as bytes
				// in codeFormat.
				res = URLDecoder.decode(str, codeFormat);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return res;
	}
	
}
