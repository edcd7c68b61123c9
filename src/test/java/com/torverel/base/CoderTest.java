/*
 * Checks that Coder encodes Chinese text into percent-style escapes and decodes it back in both
 * UTF-8 and GBK. It also checks that null input or an unknown charset gives null and not an
 * exception.
 */
package com.torverel.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CoderTest {

	@Test
	public void chineseComesBackInUtf8AndGbk() {
		String text = "客户 名称&类型";
		for (String format : new String[] { Coder.FORMAT_UTF8, Coder.FORMAT_GBK }) {
			String encoded = Coder.getEncodeStr(text, format);
			// Encoded text must hold no raw Chinese character.
			assertFalse(encoded.contains("客"));
			assertEquals(text, Coder.getDecodeStr(encoded, format));
		}
		// UTF-8 and GBK give different bytes for Chinese, so the two encodings must differ.
		assertNotEquals(Coder.getEncodeStr(text, Coder.FORMAT_UTF8), Coder.getEncodeStr(text, Coder.FORMAT_GBK));
	}

	@Test
	public void nullAndUnknownCharsetGiveNull() {
		assertNull(Coder.getEncodeStr(null, Coder.FORMAT_UTF8));
		assertNull(Coder.getDecodeStr(null, Coder.FORMAT_UTF8));
		assertNull(Coder.getEncodeStr("客户", "NO-SUCH-CHARSET"));
		assertNull(Coder.getDecodeStr("%E5%AE%A2", "NO-SUCH-CHARSET"));
	}

}
