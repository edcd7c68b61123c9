/*
 * Renders a flat menu list as nested HTML ul/li markup for picking a parent menu. Each link calls
 * $.bringBack with the menu's id and name, and a first entry with id -1 stands for having no
 * parent. Roots, meaning items with no parent, start the tree. build recurses via getChildren,
 * which scans the whole list by parent id and writes into the superclass's html buffer.
 */
package com.torverel.base.tree;

import com.torverel.pojo.Menu;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

public class TreeFolderMenu extends SimpleMenuTree {

	public TreeFolderMenu(List<Menu> menus, String path) {
		super(menus, path);
	}

	@Override
	public String buildTree() {
		html.append("<ul class=\"tree treeFolder expand\">");
		html.append(new StringBuilder("\r\n").append("<li icon=\"")
				.append(path)
				.append("/images/cancel.png\"><a href=\"javascript:\" "
						+ "onclick=\"$.bringBack({mid:'-1', mName:'无上级菜单'})\">无上级菜单</a>")
				.toString());
		for (Menu menu : menus) {
			if (menu.getParent() == null) {
				// The name sits in a JS string inside an HTML attribute, so it is JS-escaped and
				// then HTML-escaped. O'Neil becomes O\'Neil and then O\&#39;Neil, which the
				// browser decodes back to O\'Neil before running the script.
				String liCon = new StringBuilder("\r\n").append("<li icon=\"")
						.append(path)
						.append("/images/folder.png\"><a href=\"javascript:\" "
								+ "onclick=\"$.bringBack({mid:'")
						.append(menu.getMenuId()).append("', mName:'")
						.append(HtmlUtils.htmlEscape(JavaScriptUtils.javaScriptEscape(menu.getMenuName()))).append("'})\">")
						.append(HtmlUtils.htmlEscape(menu.getMenuName())).append("</a>").toString();
				html.append(liCon);
				build(menu, level);
			}
		}
		html.append("</ul>");
		return html.toString();
	}

	@Override
	protected void build(Menu menu, int depth) {
		// Depth 1 stops here; otherwise children are built with depth-1, so depth 2 shows a root
		// and its direct children only.
		if (depth-- == 1) {
			return;
		}
		List<Menu> children = getChildren(menu);
		if (!children.isEmpty()) {
			html.append("\r\n<ul>");
			for (Menu child : children) {
				if (child.getSubMenus().size() != 0) {
					String liCon = new StringBuilder("\r\n").append("<li icon=\"")
						.append(path).append("/images/folder.png\"><a href=\"javascript:\" "
								+ "onclick=\"$.bringBack({mid:'")
						.append(child.getMenuId()).append("', mName:'").append(HtmlUtils.htmlEscape(JavaScriptUtils.javaScriptEscape(child.getMenuName()))).append("'})\">")
						.append(HtmlUtils.htmlEscape(child.getMenuName())).append("</a>").toString();
				html.append(liCon);}else{
				String liCon = new StringBuilder("\r\n").append("<li icon=\"")
						.append(path).append("/images/page.png\"><a href=\"javascript:\" "
								+ "onclick=\"$.bringBack({mid:'")
						.append(child.getMenuId()).append("', mName:'").append(HtmlUtils.htmlEscape(JavaScriptUtils.javaScriptEscape(child.getMenuName()))).append("'})\">")
						.append(HtmlUtils.htmlEscape(child.getMenuName())).append("</a>").toString();
				html.append(liCon);}
				build(child, depth);
			}
			// Closes the nested list and the li that its parent left open.
			html.append("\r\n</ul></li>");
		}
	}

	@Override
	protected List<Menu> getChildren(Menu menu) {
		List<Menu> children = new ArrayList<Menu>();
		Integer id = menu.getMenuId();
		for (Menu child : menus) {
			if (child.getParent() != null) {
				if (id.equals(child.getParent().getMenuId())) {
					children.add(child);
				}
			}
		}
		return children;
	}

}
