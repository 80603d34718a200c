package com.jalvonor;

/**
 * 常量
 */
public class Constant {

	/**
	 * 与楼板厚度检测仪通信的波特率。默认取通信端口设置对话框列出的第一个，
	 * 通信端口设置（PARAM communication_port）在检测端口时改写它。
	 */
	public static int baudRate = 9600;
}
