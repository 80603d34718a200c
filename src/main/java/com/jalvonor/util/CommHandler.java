/*
 * Base for serial-port reply readers: process stores a reply in the shared data field, and
 * getResult returns it until the next process call.
 */
package com.jalvonor.util;

import com.jalvonor.CommReadTimeoutException;

import java.io.IOException;
import java.io.InputStream;

/**
 * 串口应答处理：process读取一条应答放入data，getResult取出
 */
public abstract class CommHandler {
	protected byte[] data = null;

	public abstract void process(InputStream in, int timeout, int flag) throws IOException, CommReadTimeoutException;

	public byte[] getResult() {
		return data;
	}

	/**
	 * 读取一个字节，超时返回-1（先等数据到达再读，jSerialComm的阻塞读超时时会抛异常）
	 */
	protected int read(InputStream in, int timeout) throws IOException {
		// Polls available() every 20 ms; with a timeout of 100 it gives up after about 100 ms of
		// silence. An interrupt also ends the wait with -1.
		long t = System.currentTimeMillis();
		while (in.available() < 1) {
			if (System.currentTimeMillis() - t >= timeout) {
				return -1;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return -1;
			}
		}
		return in.read();
	}
}
