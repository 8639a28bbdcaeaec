package com.mireren.shuzixunxianqi;

/**
*作线图中的线序 
**/
public enum CableType {
	/**
	 * Constants keep declaration order, so reordering changes ordinal() and values() positions.
	 */
	Gigabit_through,// 千兆互联
	Gigabit_cross,//千兆交叉
	through,//互联
	cross_specila,//仅4为交叉
	cross,//交叉
	other
}
