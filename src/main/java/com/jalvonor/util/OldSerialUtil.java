/*
 * Sends a text command over the serial port held by SerialUtil and hands the reply stream to a
 * CommHandler, which parses it and returns the bytes. One lazily created instance is shared, and
 * sendCommand locks on it, so only one command exchange runs at a time.
 */
package com.jalvonor.util;

import com.jalvonor.CommReadTimeoutException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;

/**
 * 厚度检测仪通信工具类
 * 
 */
public class OldSerialUtil extends SerialUtil
{

	private static Logger logger = Logger.getLogger(OldSerialUtil.class);
	private static OldSerialUtil util = null;

	private boolean isReadData;

	private OldSerialUtil()
	{
	}

	/**
	 * Lazy and unsynchronized, so the first calls should come from a single thread.
	 */
	public static OldSerialUtil get()
	{
		if (util == null)
		{
			util = new OldSerialUtil();
		}
		return util;
	}

	/**
	 * Fails at once with IllegalStateException unless the port is connected.
	 */
	@Override
	public byte[] sendCommand(String command, int timeout,
			CommHandler handler, int flag) throws Exception,
			CommReadTimeoutException
	{

		synchronized (this)
		{
			if (!connected)
			{
				throw new IllegalStateException("请先连接楼板厚度检测仪！");
			}
			// Records whether the current command is "r" or "x"; it is set before the first send
			// of each call.
			isReadData = (command.equals("r") || command.equals("x"));
			OutputStream outs = null;
			byte[] bufdata = null;
			// 重发次数
			int failednumber = 3;
			InputStream ins = null;
			// Up to three attempts, and only an empty handler result causes another attempt; the
			// continue still runs the finally block below.
			while (failednumber-- > 0)
			{
				try
				{
					bufdata = null;
					outs = serialPort.getOutputStream();
					ins = serialPort.getInputStream();
					if (logger.isDebugEnabled())
					{
						logger.debug("发送命令：" + command);
					}
					outs.write(command.getBytes());
					outs.flush();
					// The stream is closed and nulled right after the write, so the finally close
					// only acts when the write or flush itself failed.
					outs.close();
					outs = null;
					handler.process(ins, timeout, flag);
					bufdata = handler.getResult();
					if (bufdata == null)
					{
						logger.error("未接收到任何数据,重新发送!");
						continue;
					}
					return bufdata;
				} catch (CommReadTimeoutException ex)
				{
					logger.error("----------------------------------");
					logger.error("读取超时");
					logger.error("发送命令：" + command);
					logger.error(ex);
					logger.error("----------------------------------");
					// A read timeout is rethrown at once, without using the remaining attempts.
					throw ex;
				} catch (Exception ex)
				{
					logger.error("----------------------------------");
					logger.error("出现错误:");
					logger.error("发送命令：" + command);
					logger.error(ex);
					logger.error("----------------------------------");
					// Any other failure ends the loop as a general Exception with a fixed message,
					// logging only the original.
					throw new Exception("发送数据错误，请确认楼板厚度检测仪是否连接正常！");
				} finally
				{
					if (outs != null)
					{
						try
						{
							outs.close();
						} catch (IOException e)
						{
						}
					}
				}
			}
			logger.error("命令：" + command + "读取错误！");
			// Reached only after three attempts in which the handler returned null.
			throw new RuntimeException("连接超时，请确认楼板厚度检测仪是否连接正常！");
		}
	}
}
