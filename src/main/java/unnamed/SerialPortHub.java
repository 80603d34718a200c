/*
 * Holds one shared serial port for the instrument. connect opens and configures the port, and
 * exchange writes a frame and lets a ResponseReader collect the reply. connect must succeed first,
 * since exchange uses the port it set.
 */
package unnamed;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import java.io.OutputStream;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

/**
 * 钢筋仪串口（RXTX）：打开端口，发送一帧并由ResponseReader读取应答。
 */
public final class SerialPortHub {
	private static Logger logger = Logger.getLogger(SerialPortHub.class);

	private static SerialPortHub instance = null;

	/**
	 * Null until connect succeeds, and set back to null when opening fails.
	 */
	public SerialPort serialPort = null;

	public static SerialPortHub getInstance() {
		if (instance == null) {
			instance = new SerialPortHub();
		}
		return instance;
	}

	/**
	 * 打开端口，8N1；读超时100ms，线路空闲时read()返回-1
	 */
	public boolean connect(String port, int baud) {
		// An open port is closed first, so reconnecting releases it even if the new open fails.
		if (serialPort != null) {
			serialPort.close();
			serialPort = null;
		}
		try {
			CommPortIdentifier id = CommPortIdentifier.getPortIdentifier(port);
			// Waits up to 2000 ms for the port if another owner holds it.
			serialPort = (SerialPort) id.open("Gjyclient", 2000);
			serialPort.setSerialPortParams(baud, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			serialPort.enableReceiveTimeout(100);
			return true;
		} catch (Exception e) {
			logger.error("打开端口失败：" + port, e);
			serialPort = null;
			return false;
		}
	}

	/**
	 * 发送一帧，返回读到的应答
	 */
	@SneakyThrows
	public synchronized byte[] exchange(byte[] frame, int timeoutMs, ResponseReader r) {
		// The method is synchronized so frame/reply pairs from different threads cannot
		// interleave; SneakyThrows lets I/O exceptions escape without being declared.
		OutputStream out = serialPort.getOutputStream();
		out.write(frame);
		// Flushed before reading so the whole frame is sent before the reply is awaited.
		out.flush();
		r.readResponse(serialPort.getInputStream(), timeoutMs);
		return r.getData();
	}
}
