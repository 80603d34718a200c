/*
 * Checked exception for a failed server connection. The no-argument form carries a fixed Chinese
 * message.
 */
package com.jalvonor.service;

public class NetworkConnectionException extends Exception {

	private static final long serialVersionUID = 1204510034796327839L;
	
	public NetworkConnectionException() {
		super("服务器连接出错！");
	}

	public NetworkConnectionException(String message) {
		super(message);
	}

}
