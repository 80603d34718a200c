/*
 * Downloads a firmware binary over HTTP, then writes it to a device over a serial port using an
 * Xmodem-style transfer with CRC-16. doInBackground runs download, sends a start-update command at
 * Constant.baudRate, closes the port, waits, reopens it at the requested baud rate and hands the
 * serial streams to send. send exchanges a handshake and a header packet holding a name and the
 * size, then streams the data in 1024- or 128-byte packets and ends with EOT. The stream fields
 * are set in doInBackground before send uses them. setCanceled can stop the download from another
 * thread.
 */
package com.jalvonor.controller.tool;

import com.fazecast.jSerialComm.SerialPort;
import com.jalvonor.Constant;
import com.jalvonor.BaseTask;
import com.jalvonor.HtyclientView;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.SerailService;
import com.jalvonor.util.SerialUtil;
import com.jalvonor.util.encoders.CRC16;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.log4j.Logger;

/**
 * Xmodem协议下载类
 * 
 * 
 */
public class DownLoadFile extends BaseTask<Void, Void> {
    private static final Logger logger = Logger.getLogger(DownLoadFile.class);
    // 开始标识符
    private final byte SOH = 0x01;
    // 开始标识符
    private final byte STX = 0x02;
    // 结束标识符
    private final byte EOT = 0x04;
    // 确认
    private final byte ACK = 0x06;
    // 失败
    private final byte NAK = 0x15;
    // 取消
    private final byte CAN = 0x18;
    // C
    private final byte C = 0x43;
    // 128字节
    private final int SECTOR_SIZE_128 = 128;
    // 1024字节
    private final int SECTOR_SIZE_1024 = 1024;
    // 最大尝试次数
    private final int MAX_ERRORS = 20;

    // 下载文件地址
    private String url;

    // 串口名
    private String port;
    /**
     * Baud rate used for the file transfer itself. The start-update command uses Constant.baudRate
     * instead.
     */
    private int baudRate;
    /**
     * Volatile so that a value set by setCanceled on another thread is seen by the download loop.
     */
    private volatile boolean canceled;

    // 串口输入流
    private InputStream inputStream;
    // 串口输出流
    private OutputStream outputStream;

    public DownLoadFile(String url, String port, int baudRate) {
        super();
        this.url = url;
        this.port = port;
        this.baudRate = baudRate;
    }

    @Override
    protected Void doInBackground() throws Exception {
        try {
            // 下载Bin文件
            byte[] data = download();
            // Null means the HTTP status or length was rejected, or the download was cancelled.
            // download has already set the message, so nothing is installed.
            if (data == null) {
                return null;
            }
            logger.debug("下载完成，文件大小" + data.length + "准备安装...");
            setMessage(HtyclientView.getView().getResourceBundle()
                    .getString("updateHty.download.finished"));

            // 打开串口
            SerialUtil.get().openPort(port, Constant.baudRate);
            // 发送开始升级指令
            if (!SerailService.getInstance().startUpdate()) {
                logger.debug("发送开始升级指令错误！");
                DialogUtil.showErrorDialog("ERROR Code 537!");
                return null;
            }

            // 关闭串口
            SerailService.getInstance().close();

            // Pauses two seconds between closing the port at the command rate and reopening it at
            // the transfer rate.
            Thread.sleep(2000);
            // 升级流程
            SerialUtil.get().openPort(port, baudRate);
            logger.debug("打开串口" + "," + "串口名称：" + port + " " + baudRate + " "
                    + "成功");
            SerialPort sp = SerailService.getInstance().getSerialPort();
            inputStream = sp.getInputStream();
            outputStream = sp.getOutputStream();
            // send reads and writes through the inputStream and outputStream fields, so they must
            // be assigned just above.
            send(data);

            setMessage(HtyclientView.getView().getResourceBundle()
                    .getString("updateHty.install.finished"));
            DialogUtil.showInformationDialog(HtyclientView.getView()
                    .getResourceBundle().getString("updateHty.install.finished"));
        } catch (Exception e) {
            logger.error("升级失败", e);
            DialogUtil.showErrorDialog(HtyclientView.getView().getResource(
                    "updateHty.error.3", e.getMessage()));
            // Rethrown after the dialog is shown, so the task still ends as failed. The finally
            // block closes the streams and the serial service on every path, including the early
            // returns.
            throw e;
        } finally {
            if (null != inputStream)
                inputStream.close();
            if (null != outputStream)
                outputStream.close();
            SerailService.getInstance().close();
        }
        return null;
    }

    private byte[] download() throws IOException {
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        HttpURLConnection httpConnection = null;
        try {
            // 下载文件
            httpConnection = (HttpURLConnection) new URL(url).openConnection();
            httpConnection.connect();
            // Any status outside 200–299 counts as failure. For example, 404 / 100 = 4.
            if (httpConnection.getResponseCode() / 100 != 2) {
                setMessage(HtyclientView.getView().getResourceBundle()
                        .getString("updateHty.download.error"));
                return null;
            }
            // 获取文件大小
            int contentLength = httpConnection.getContentLength();
            // A length of -1 (unknown) or 0 is rejected, because the length sizes the buffer and
            // is the divisor for progress.
            if (contentLength < 1) {
                setMessage(HtyclientView.getView().getResourceBundle()
                        .getString("updateHty.download.error"));
                return null;
            }

            is = httpConnection.getInputStream();
            byte[] buff = new byte[2048];
            float done = 0.00f;
            int n = -1;

            baos = new ByteArrayOutputStream(contentLength);

            // The cancel flag is checked before each read, so cancelling stops at the next
            // 2048-byte chunk.
            while (!canceled && (n = is.read(buff)) != -1) {
                done += n;
                baos.write(buff, 0, n);
                // done is a float so the division is not truncated to zero. For example, 51200 of
                // 204800 bytes gives 25.
                int progress = (int) (done / contentLength * 100);
                setMessage(String.format(HtyclientView.getView()
                        .getResourceBundle().getString("updateHty.downloading"),
                        progress + "%"));
                setProgress(progress);

            }
            // Data that was only partly downloaded is dropped and not installed.
            if (canceled) {
                // 已取消，不安装未下载完的文件
                return null;
            }
            return baos.toByteArray();
        } catch (IOException e) {
            throw e;
        } finally {
            if (null != is) {
                is.close();
            }
            if (null != httpConnection) {
                httpConnection.disconnect();
            }
        }
    }

    /**
     * 发送bin文件
     * 
     * @param data
     * @throws Exception
     */
    public void send(byte[] data) throws Exception {
        InputStream is = null;
        try {
            logger.debug("进入升级程序");
            // Packet number 0 is used for the header packet. Data packets start at 1.
            int packNo = 0;

            // 创建输入流
            is = new ByteArrayInputStream(data);

            // 发送1标识升级
            putData(0x31, outputStream);
            outputStream.flush();
            logger.debug("发送0x31完毕");
            // 接收回复，10S内等C
            byte re;
            // Waits up to about 10 seconds for 'C'. Each getData waits at most 500 ms and gives
            // (byte)-1 when nothing arrives.
            final long waitC = System.currentTimeMillis();
            do {
                re = getData();
                logger.debug(re);
                if (re != C && System.currentTimeMillis() - waitC > 10 * 1000) {
                    throw new IOException("错误的回复，升级流程终止");
                }
            } while (re != C);

            // The header payload is 128 bytes: the file name, then one zero byte left from the new
            // array, then the data length as decimal ASCII, then zeros. For example, 40000 bytes
            // gives "40000".
            byte[] packData = new byte[SECTOR_SIZE_128];
            byte[] nameByte = "174yuyin.bin".getBytes();
            System.arraycopy(nameByte, 0, packData, 0, nameByte.length);
            byte[] dataByte = String.valueOf(data.length).getBytes();
            System.arraycopy(dataByte, 0, packData, nameByte.length + 1,
                    dataByte.length);

            ByteArrayOutputStream packageBaos = new ByteArrayOutputStream();
            // 发送SOH
            putData(SOH, packageBaos);
            // 发送序号
            putData(packNo, packageBaos);
            // 发送取反序号
            putData(~packNo, packageBaos);
            // 发送校验码
            putWithCrc(packData, (short) (CRC16.calc(packData) & 0xFFFF),
                    packageBaos);
            byte[] packet = packageBaos.toByteArray();
            if (logger.isDebugEnabled()) {
                logger.debug("发送SOH数据包");
                logger.debug(new String(Hex.encode(packet)));
            }
            outputStream.write(packet);
            outputStream.flush();

            // 接收回复
            final long start = System.currentTimeMillis();
            // 'C' is skipped and NAK resends the header. ACK must be followed by 'C' to move on.
            // Other replies are checked against the 10-second limit.
            while (true) {
                re = getData();
                if (logger.isDebugEnabled()) {
                    logger.debug("收到回复：" + re);
                }

                long end = System.currentTimeMillis();
                // 收到C字符，继续接收
                if (re == C) {
                    continue;
                }

                // 收到NAK，重发数据包
                if (re == NAK) {
                    outputStream.write(packet);
                    outputStream.flush();
                }

                if (re == ACK) {
                    re = getData();
                    if (logger.isDebugEnabled()) {
                        logger.debug("收到回复：" + re);
                    }

                    if (re != C) {
                        logger.debug("错误的回复,此处应该是0x43，升级流程终止");
                        throw new IOException(
                                "错误的回复,此处应该是0x43，升级流程终止");
                    } else {
                        break;
                    }
                }

                if (end - start > 10 * 1000) {
                    logger.debug("超过10S，收到的还是错误回复，升级流程终止");
                    throw new IOException("错误的回复，升级流程终止");
                }
            }
            // 准备发送文件数据
            byte[] packetData = new byte[SECTOR_SIZE_1024];
            int bytesRead;
            int header = STX;
            int dataSize = SECTOR_SIZE_1024;
            // 数据包总数
            int totalPackets = (data.length + SECTOR_SIZE_1024 - 1) / SECTOR_SIZE_1024;
            // 包号
            packNo = 1;
            // 已发送数据次数
            int sentPackets = 0;
            while ((bytesRead = is.read(packetData)) > 0) {
                // Worked out before sentPackets is increased, so it shows the share of packets
                // already sent. For example, 0% before the first one.
                int pro = sentPackets * 100 / totalPackets;
                setMessage(HtyclientView.getView().getResource(
                        "updateHty.installing", pro + "%"));
                setProgress(pro);
                sentPackets++;

                // A chunk of 128 bytes or fewer goes out as a 128-byte SOH packet padded with
                // 0x1A. For example, 100 bytes gets 28 padding bytes. A ByteArrayInputStream gives
                // a short read only at the end, so the next read returns -1.
                if (bytesRead <= SECTOR_SIZE_128) {
                    header = SOH;
                    dataSize = SECTOR_SIZE_128;
                    byte[] xbuff = new byte[dataSize];
                    System.arraycopy(packetData, 0, xbuff, 0, xbuff.length);
                    for (int i = bytesRead; i < dataSize; i++) {
                        xbuff[i] = 0x1A;
                    }
                    packetData = xbuff;
                } else if (bytesRead < SECTOR_SIZE_1024) {
                    header = STX;
                    dataSize = SECTOR_SIZE_1024;
                    for (int i = bytesRead; i < dataSize; i++) {
                        packetData[i] = 0x1A;
                    }
                }

                // The same buffer is reused for each packet. packet keeps the bytes so that a NAK
                // can resend them unchanged.
                packageBaos.reset();
                // 发送头
                putData(header, packageBaos);
                // 发送包序号
                putData(packNo, packageBaos);
                // 发送取反包序号
                putData(~packNo, packageBaos);
                // 发送数据
                putWithCrc(packetData, (short) (CRC16.calc(packetData) & 0xFFFF), packageBaos);
                packet = packageBaos.toByteArray();
                if (logger.isDebugEnabled()) {
                    logger.debug("包序号：" + packNo);
                    logger.debug("包标识：" + header);
                    logger.debug(new String(Hex.encode(packet)));
                }
                outputStream.write(packet);
                outputStream.flush();
                // 判断返回值
                final long nowtime = System.currentTimeMillis();
                // Waits for ACK for this packet. NAK resends it, and other bytes keep waiting.
                // After 10 seconds without ACK the transfer stops with an IOException.
                while (true) {
                    re = getData();
                    if (logger.isDebugEnabled()) {
                        logger.debug("收到回复：" + re);
                    }
                    if (re == ACK) {
                        logger.debug("接收到正确的回复，发送下一个数据包");
                        // 包号+1
                        packNo++;
                        // Packet numbers wrap from 255 to 0, as the sequence field is one byte.
                        packNo = packNo % 256;
                        break;
                    } else {
                        // 收到NAK，重发数据包
                        if (re == NAK) {
                            outputStream.write(packet);
                            outputStream.flush();
                        }
                        // 超过超时时间则终止
                        logger.debug("接收到错误的回复，重新接收数据包");
                        if (System.currentTimeMillis() - nowtime > 10 * 1000) {
                            throw new IOException("收接响应，超过了最大错误次数");
                        }
                    }
                }
            }

            logger.debug("所有数据发送完成");
            // 发送结束标识
            outputStream.write(EOT);
            outputStream.flush();
            // 判断回复
            final long startTime = System.currentTimeMillis();
            // The loop moves on only when the first EOT gets a NAK. It then resends EOT and
            // returns on ACK. Each wait fails with an IOException after 10 seconds.
            while (true) {
                logger.debug("发送结束标识:" + EOT);
                re = getData();
                if (logger.isDebugEnabled()) {
                    logger.debug("收到回复：" + re);
                }
                if (re == NAK) {
                    outputStream.write(EOT);
                    outputStream.flush();
                    final long resendTime = System.currentTimeMillis();
                    while (true) {
                        logger.debug("发送结束标识:" + EOT);
                        re = getData();
                        if (logger.isDebugEnabled()) {
                            logger.debug("收到回复：" + re);
                        }
                        if (re == ACK) {
                            return;
                        }
                        if (System.currentTimeMillis() - resendTime > 1000 * 10) {
                            logger.debug("超过10S，收到的还是错误回复，升级流程终止");
                            throw new IOException("错误的回复，升级流程终止");
                        }
                    }
                }
                if (System.currentTimeMillis() - startTime > 1000 * 10) {
                    logger.debug("超过10S，收到的还是错误回复，升级流程终止");
                    throw new IOException("错误的回复，升级流程终止");
                }
            }

        } catch (Exception e) {
            logger.error("升级错误", e);
            throw e;
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    protected void succeeded(Void result) {
    }

    /**
     * A timeout from read gives -1, which becomes (byte)0xFF and matches none of the control
     * bytes.
     */
    private byte getData() throws IOException {
        return (byte) read(inputStream);
    }

    /**
     * 读取一个字节，超时或被中断时返回-1
     * 
     * @param is
     * @return
     * @throws IOException
     */
    protected int read(InputStream is) throws IOException {
        // 如果数据不够，则等待
        final int millisecondsTimeout = 500;
        // Polls available() every 20 ms for up to 500 ms. On timeout or interrupt it returns -1
        // instead of blocking.
        long t = System.currentTimeMillis();
        while (is.available() < 1) {
            if (System.currentTimeMillis() - t < millisecondsTimeout) {
                try {
                    if (logger.isDebugEnabled()) {
                        logger.debug(String.format("数据不够，读取长度：%d,缓冲区长度：%d", 1,
                                is.available()));
                    }
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return -1;
                }
            } else {
                logger.debug("读取超时");
                return -1;
            }
        }
        return is.read();
    }

    /**
     * write(int) sends only the low 8 bits, which is how ~packNo becomes the one-byte complement.
     */
    private void putData(int data, OutputStream os) throws IOException {
        os.write(data);
    }

    /**
     * Writes the payload followed by the CRC, high byte first. For example, 0x1234 is sent as 0x12
     * 0x34.
     */
    private void putWithCrc(byte[] bytes, short crc, OutputStream os)
            throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(bytes.length + 2).order(
                ByteOrder.BIG_ENDIAN);
        bb.put(bytes);
        bb.putShort(crc);
        os.write(bb.array());
    }

    /**
     * Only the download loop reads this flag. Once send has started it has no effect.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

}
