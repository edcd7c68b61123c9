/*
 * Base for menu trees that turn a list of Menu objects into an HTML string: subclasses fill html
 * through build and pick children with getChildren.
 */
package com.torverel.base.tree;

import com.torverel.context.Constants;
import com.torverel.pojo.Menu;

import java.util.List;

/**
 * 菜单树基类，level 为显示的层数(Constants.MENU_LEVEL)
 */
public abstract class SimpleMenuTree {

	protected StringBuilder html = new StringBuilder();
	protected List<Menu> menus;
	protected String path;
	/**
	 * Copied when the instance is created, so setting Constants.MENU_LEVEL later does not change
	 * an existing tree.
	 */
	protected int level = Constants.MENU_LEVEL;

	public SimpleMenuTree(List<Menu> menus, String path) {
		this.menus = menus;
		this.path = path;
	}

	public abstract String buildTree();

	protected abstract void build(Menu menu, int depth);

	protected abstract List<Menu> getChildren(Menu menu);

}
