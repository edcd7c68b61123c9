/*
 * Builds a three-level menu by hand and checks the HTML from TreeCheckMenu and TreeFolderMenu. The
 * checks cover icons under the given context path, checked marks, depth cut by
 * Constants.MENU_LEVEL, and escaping of names. MENU_LEVEL is static and a tree copies it when
 * constructed, so each test sets it before creating a tree.
 */
package com.torverel.base.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torverel.context.Constants;
import com.torverel.pojo.Menu;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MenuTreeTest {

	/**
	 * Sets the parent and also adds the node to the parent's subMenus, so both links agree.
	 */
	private static Menu menu(int id, String name, Menu parent, Integer checked) {
		Menu m = new Menu();
		m.setMenuId(id);
		m.setMenuName(name);
		m.setParent(parent);
		m.setIsChecked(checked);
		if (parent != null) {
			parent.getSubMenus().add(m);
		}
		return m;
	}

	/** 三层菜单：系统管理 > 用户管理 > 新增用户 */
	private static List<Menu> menus() {
		Menu top = menu(1, "系统管理", null, 1);
		Menu middle = menu(2, "用户管理", top, 0);
		// The list holds every node, the root and the nested ones alike.
		return Arrays.asList(top, middle, menu(3, "新增用户", middle, null));
	}

	@Test
	public void checkTreeShowsIconsAndCheckedMenus() {
		Constants.MENU_LEVEL = 3;
		String html = new TreeCheckMenu(menus(), "/app").buildTree();
		// Menus with children get folder.png and the leaf gets page.png, each prefixed by "/app".
		// isChecked 1 adds checked="true"; 0 and null add nothing.
		assertTrue(html.contains("<li icon=\"/app/images/folder.png\"><a tname=\"chkName\" tvalue=\"1\" checked=\"true\">系统管理</a>"));
		assertTrue(html.contains("<li icon=\"/app/images/folder.png\"><a tname=\"chkName\" tvalue=\"2\" >用户管理</a>"));
		assertTrue(html.contains("<li icon=\"/app/images/page.png\"><a tname=\"chkName\" tvalue=\"3\" >新增用户</a>"));
		// Exactly one checked= appears: splitting on it gives two pieces, so 2 - 1 = 1.
		assertEquals(1, html.split("checked=").length - 1);

		// With two levels the third-level menu, id 3, is dropped.
		Constants.MENU_LEVEL = 2;
		html = new TreeCheckMenu(menus(), "/app").buildTree();
		assertTrue(html.contains("tvalue=\"2\""));
		assertFalse(html.contains("tvalue=\"3\""));
	}

	@Test
	public void folderTreeStartsWithNoParentEntry() {
		Constants.MENU_LEVEL = 3;
		String html = new TreeFolderMenu(menus(), "/app").buildTree();
		// The folder tree first offers mid -1, the choice of having no parent.
		assertTrue(html.startsWith("<ul class=\"tree treeFolder expand\">\r\n<li icon=\"/app/images/cancel.png\">"
				+ "<a href=\"javascript:\" onclick=\"$.bringBack({mid:'-1', mName:'无上级菜单'})\">无上级菜单</a>"));
		assertTrue(html.contains("folder.png\"><a href=\"javascript:\" onclick=\"$.bringBack({mid:'1', mName:'系统管理'})\">"));
		assertTrue(html.contains("page.png\"><a href=\"javascript:\" onclick=\"$.bringBack({mid:'3', mName:'新增用户'})\">"));

		Constants.MENU_LEVEL = 2;
		html = new TreeFolderMenu(menus(), "/app").buildTree();
		assertTrue(html.contains("mid:'2'"));
		assertFalse(html.contains("mid:'3'"));
	}

	@Test
	public void menuNamesAreEscaped() {
		Constants.MENU_LEVEL = 3;
		List<Menu> menus = Arrays.asList(menu(1, "Tom's <客户>", null, null));
		assertTrue(new TreeCheckMenu(menus, "/app").buildTree().contains(">Tom&#39;s &lt;客户&gt;</a>"));
		assertTrue(new TreeFolderMenu(menus, "/app").buildTree()
				.contains("mName:'Tom\\&#39;s \\u003C客户\\u003E'})\">Tom&#39;s &lt;客户&gt;</a>"));
	}

}
