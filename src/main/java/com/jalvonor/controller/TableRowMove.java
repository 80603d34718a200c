/*
 * Callback that moves size table rows starting at index to newIndex.
 */
package com.jalvonor.controller;

public interface TableRowMove {
	void move(int index,int size,int newIndex);
}
