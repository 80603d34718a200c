/*
 * Wraps one shared jSerialComm port, created lazily by get(), for talking to the thickness-gauge
 * instrument. openPort configures the port as 8 data bits, no parity, one stop bit with 1000 ms
 * blocking timeouts and records the port name, baud rate and connected flag, which sendCommand
 * checks. The main sendCommand frames multi-byte payloads as '@', length byte, payload and an
 * additive checksum, writes the frame, then lets a CommHandler read the reply from the input
 * stream and return it. Cached input and output streams live in fields between calls, and close()
 * discards them. readYqbianhao runs a full detect, open, read, close cycle under a static lock.
 */
package com.jalvonor.util;

import com.fazecast.jSerialComm.SerialPort;
import com.jalvonor.CommReadTimeoutException;
import com.jalvonor.Constant;
import com.jalvonor.HtyclientView;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class SerialUtil {
	
	private static Logger logger =  Logger.getLogger(SerialUtil.class);
	
	protected SerialPort serialPort;
	
	protected byte[] result = null;
	
	/**
	 * Filled on the first get() call; every later call returns the same instance, so port state is
	 * shared by all callers.
	 */
	private static SerialUtil util = null;
	
	protected boolean connected;
	
	public static final byte NULL_BYTE = (byte)'\0';
	public static final byte Z_BYTE  = (byte) 0x14;
	
	private String portName;
	
	private int baudRate;
	
	public static SerialUtil get(){
		if(util == null){
			util = new SerialUtil();
		}
		return util;
	}
	/**
	 * Reused across sendCommand calls until close() sets them back to null, so the next send
	 * fetches fresh streams from the port.
	 */
	private OutputStream outputStream = null;
	private InputStream inputStream = null;
	
	/**
	 * Static, so it serializes readYqbianhao cycles across all callers, separately from the
	 * instance monitor used by the synchronized methods.
	 */
	private static Lock lock = new ReentrantLock();
	
	/**
	 * 打开端口
	 */
	public boolean openPort(String portName, int baudRate){
		// Cleared before opening, so a failed open leaves the name empty, the rate at zero and
		// connected false.
		this.portName = null;
		this.baudRate = 0;
		this.connected = false;
		if(logger.isDebugEnabled()){
			logger.debug("端口："+portName+"波特率："+baudRate);
		}
		//先获取串行端口
		serialPort = SerialPort.getCommPort(portName);
		boolean opened = serialPort.openPort();
		if(!opened){
			logger.debug("连接失败！");
			return false;
		}
		//设置端口的波特率  
		serialPort.setBaudRate(baudRate);
		
		//设置超时等待（读写均为阻塞模式）
		serialPort.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING | SerialPort.TIMEOUT_WRITE_BLOCKING, 1000, 1000);
		
		serialPort.setNumDataBits(8);
		serialPort.setNumStopBits(SerialPort.ONE_STOP_BIT);
		serialPort.setParity(SerialPort.NO_PARITY);
		this.portName = portName;
		this.baudRate = baudRate;
		this.connected = true;
		logger.debug("连接成功！");
		return true;
	}

	/**
	 * 关闭端口
	 */
	public void closePort(){
		// Only closes when a successful open set connected; connected is reset and the cached
		// streams of this port are dropped either way.
		close();
		if(connected && serialPort != null){
			serialPort.closePort();
			logger.debug("关闭端口成功！");
		}else{
			logger.debug("关闭失败！，端口可能未打开！");
		}
		this.connected = false;
	}
	
	/**
	 * Writes and closes the output stream, waits one second, then reads exactly 25 bytes one by
	 * one; a -1 from read would be stored as 0xFF.
	 */
	public synchronized byte[] sendData(byte[] data, int dataSize) throws Exception{
		InputStream in = serialPort.getInputStreamWithSuppressedTimeoutExceptions();
		OutputStream out = serialPort.getOutputStream();
		if(logger.isDebugEnabled())logger.debug("发送数据："+new String(Hex.encode(data)));
		out.write(data);
		out.flush();
		out.close();
		
		logger.debug("发送完毕");
		long time = System.currentTimeMillis();
		Thread.sleep(1000);
		byte[] bytes = new byte[25];
		for(int i=0; i<bytes.length; i++){
			int r = in.read();
			System.out.print(""+r+" ");
			bytes[i] = (byte)r;
		}
		
		if(logger.isDebugEnabled())logger.debug("从发送命令到接收完结果时间："+(System.currentTimeMillis()-time));
		return bytes;
	}
	
	/**
	 * Both raw helpers fetch the stream from the port on every call instead of using the cached
	 * fields.
	 */
	public synchronized void write(byte[] data) throws IOException{
		OutputStream out = serialPort.getOutputStream();
		out.write(data);
		out.flush();
	}
	
	public synchronized int read() throws IOException{
		InputStream in = serialPort.getInputStreamWithSuppressedTimeoutExceptions();
		return in.read();
	}
	
	/**
	 * 发送串口命令
	 * @param data 发送的命令字节数据
	 * @param timeout 读取应答的超时时间(毫秒)
	 * @param handler 业务处理类
	 * @param flag 传给处理类的标志
	 */
	public synchronized byte[] sendCommand(byte[] data, int timeout, CommHandler handler, int flag, boolean isClose) throws Exception{
		// Requires a prior successful openPort; closePort resets the flag to false.
		if(!this.connected) throw new IllegalStateException("请先连接楼板厚度检测仪！");
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream(10);
		// A single-byte command goes out raw. Longer payloads are framed: for a 2-byte payload the
		// frame is '@', 3, the two bytes, then the checksum.
		if(data.length != 1){
			byteOut.write('@');
			try {
				byteOut.write((byte)(data.length+1));
				byteOut.write(data);
				byte[] bs = byteOut.toByteArray();
				byte crc = getCRC(bs, bs.length);
				System.out.println(crc);
				byteOut.write(crc);
			} catch (IOException e) {
				logger.error("出现错误:");
				logger.error("发送命令："+data);
				logger.error(e);
			}
		}else{
			byteOut.write(data);
		}
		int trycount = 3;
		byte[] resultByte = null;
		byte[] frame = byteOut.toByteArray();
		// At most three attempts. A null result from the handler or a CommReadTimeoutException
		// retries. Any other exception aborts with a generic Exception.
		while(trycount-- > 0){
			try {
				if(outputStream == null){
					outputStream = serialPort.getOutputStream();
					inputStream = serialPort.getInputStream();
				}
				if(logger.isDebugEnabled())logger.debug("发送命令："+Hex.toHexString(frame));
				outputStream.write(frame);
				outputStream.flush();
				logger.debug("发送完毕");
				long time = System.currentTimeMillis();
				Thread.sleep(50);
				handler.process(inputStream, timeout, flag);
				if(logger.isDebugEnabled())logger.debug("从发送命令到接收完结果时间："+(System.currentTimeMillis()-time));
				resultByte = handler.getResult();
				logger.debug("读取到的数据："+Hex.toHexString(resultByte));
				if(resultByte == null){
					logger.error("等待了500ms,未接收到任何数据,重新发送!");
				}else{
					this.result = null;
					break;
				}
			} catch (CommReadTimeoutException e) {
				logger.error("----------------------------------");
				logger.error("出现错误:");
				e.printStackTrace();
				logger.error(e);
				logger.error("----------------------------------");
			}catch(Exception ex){
				logger.error("----------------------------------");
				logger.error("出现错误:");
				ex.printStackTrace();
				logger.error(ex);
				logger.error("----------------------------------");
				throw new Exception("发送数据错误，请确认楼板厚度检测仪是否连接正常！");
			}
			finally{
				// When isClose is set, the cached streams are closed after every attempt, so each
				// retry fetches them again.
				if(isClose) close();
			}
		}
		// A success on the last attempt leaves trycount at 0, so the null check on resultByte is
		// what separates success from exhaustion.
		if(trycount<=0 && resultByte == null){
			logger.error("命令读取错误！");
			return null;
		}
		return resultByte;
	}
	
	/**
	 * Fire-and-forget variant: it always frames the payload, even a single byte, reads no reply,
	 * does not check connected, and only logs errors.
	 */
	public synchronized void sendCommand(byte[] data) {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream(10);
		
		byteOut.write('@');
		try {
			byteOut.write((byte)(data.length+1));
			byteOut.write(data);
			byte[] bs = byteOut.toByteArray();
			byteOut.write(getCRC(bs, bs.length));
		} catch (IOException e) {
			logger.error("出现错误:");
			logger.error(e);
			return;
		}
		byte[] frame = byteOut.toByteArray();
		try {
				if(outputStream == null){
					outputStream = serialPort.getOutputStream();
					inputStream = serialPort.getInputStream();
				}
				if(logger.isDebugEnabled())logger.debug("发送命令："+Hex.toHexString(frame));
				outputStream.write(frame);
				outputStream.flush();
			
		} catch (IOException e) {
			logger.error("出现错误:");
			logger.error(e);
			return;
		}
		finally{
			close();
		}
	}
	
	public void close() {
		try {
			if(outputStream != null) outputStream.close();
			if(inputStream != null) inputStream.close();
		} catch (IOException e) {
		}
		outputStream = null;
		inputStream = null;
	}
	
	/**
	 * Converts the string with the platform default charset and always closes the streams after
	 * each attempt.
	 */
	public synchronized byte[] sendCommand(String data, int timeout, CommHandler handler, int flag) throws Exception{
		return sendCommand(data.getBytes(), timeout, handler, flag, true);
	}
	
	/**
	 * 获取 CRC校验和
	 */
	private byte getCRC(byte[] bytes, int size){
		 int crcSum=0;  
		 for(int i=1; i<size; i++){  
		  crcSum+=bytes[i];  
		 }  
		 return (byte)crcSum;
	}

	public String getPortName() {
		return portName;
	}

	public int getBaudRate() {
		return baudRate;
	}
	
	/**
	 * 读取仪器编号
	 */
	public static String readYqbianhao() {
		// Holds the lock across detection, open, read and close. A blank detected port shows a
		// warning and returns null. Any exception is printed and yields "". The finally block
		// closes the port in every case.
		String portName = "";
		try{
			lock.lock();
			portName = SerailService.getInstance().detectPort();
			if (StringUtils.isBlank(portName)) {
				DialogUtil.showWarningDialog(HtyclientView.getView().getResource("gj.import_result_no_device"));
				return null;
			}
			SerialUtil.get().openPort(portName, Constant.baudRate);
			return SerailService.getInstance().readHuitanyibianhao();
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			SerialUtil.get().closePort();
			lock.unlock();
		}
		return "";
	}
	
	/**
	 * Manual entry point that prints some character literals and opens a fixed port at the
	 * configured baud rate.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println('0');
		System.out.println('1');
		System.out.println('5');
		System.out.println('9');
		System.out.println('A');
		System.out.println('F');
		System.out.println('G');
		get().openPort("COM13", Constant.baudRate);
		System.out.println(new String((byte[])null));
		System.out.println();
	}
}
