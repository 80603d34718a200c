package com.ralrevia.chart;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * 图像显示器（对话框）关闭适配器类。
 * @see java.awt.event.WindowAdapter
 */
final class DisplayerCloser extends WindowAdapter {
	private ImageDisplayer displayer;
	
	/**
	 * 创建一个(图像)显示器的关闭监听器。
	 * @param displayer (图像)显示器。
	 * @see java.awt.event.WindowAdapter
	 */	
	DisplayerCloser(ImageDisplayer displayer) {
		this.displayer = displayer;
	}
	/**
	 * 图像显示器（对话框）关闭适配器实现方法。
	 * @param e 对话框关闭事件。
	 */	
	@Override
	public final void windowClosing(WindowEvent e) {
		displayer.clear();
	}
}
