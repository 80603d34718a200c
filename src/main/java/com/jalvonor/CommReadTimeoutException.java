package com.jalvonor;

/**
 * 串口读取超时
 */
public class CommReadTimeoutException extends Exception {
}
