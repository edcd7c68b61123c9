/*
 * Menu node linked both ways: parent points up and subMenus lists the children. Nothing here keeps
 * the two links in step, so a caller who sets a parent must also add the node to that parent's
 * subMenus.
 */
package com.torverel.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单
 */
public class Menu {

	private Integer menuId;

	private String menuName;

	/*上级菜单，顶级菜单为 null*/
	private Menu parent;

	/*1 为已选中*/
	private Integer isChecked;

	/**
	 * Never null; getSubMenus returns this live list, so callers add children to it directly.
	 */
	private List<Menu> subMenus = new ArrayList<Menu>();

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public Menu getParent() {
		return parent;
	}

	public void setParent(Menu parent) {
		this.parent = parent;
	}

	public Integer getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(Integer isChecked) {
		this.isChecked = isChecked;
	}

	public List<Menu> getSubMenus() {
		return subMenus;
	}

}
