package com.lorbetro.inter;

/**
 * Controls the left-side menu. selectedItem receives the index of the chosen item.
 */
public interface MenuListener {

	/**
	 * 
	 * @Title: selectedItem
	 * @Description: item选中后调用
	 * @param selectedIndex
	 *          选择的item
	 */
	void selectedItem(int selectedIndex);

	/**
	 * 
	 * @Title: isMenuOpen
	 * @Description: 左侧菜单是否打开
	 */
	boolean isMenuOpen();

	/**
	 * 
	 * @Title: openMenu
	 * @Description: 打开左侧菜单
	 */
	void openMenu();

	/**
	 * 
	 * @Title: closeMenu
	 * @Description: 关闭左侧菜单
	 */
	void closeMenu();

	/**
	 * 
	 * @Title: toggleMenu
	 * @Description: 切换菜单
	 */
	void toggleMenu();
}
