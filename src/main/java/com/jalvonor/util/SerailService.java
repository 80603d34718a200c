/*
 * Talks to the instrument over a serial link. It finds the port by probing each candidate, sends
 * short text or byte commands, and turns the framed replies into numbers, hex strings, version
 * text or component records. Most commands go through the shared SerialUtil connection with a
 * fresh Handler, which waits for an '@' start byte, reads a length byte and collects that many
 * payload bytes. toHex, convert and convert2int then strip the frame. Probing uses OldSerialUtil
 * and closes it after each attempt, so detectPort runs and SerialUtil opens the found port before
 * commands are sent, as main does.
 */
package com.jalvonor.util;

import com.fazecast.jSerialComm.SerialPort;
import com.jalvonor.CommReadTimeoutException;
import com.jalvonor.Constant;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.ParamModel;
import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.SystemConfigObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class SerailService {

    private static Logger logger = Logger.getLogger(SerailService.class);

    /**
     * Shared reply reader used only by readGoujian; every other command builds its own Handler.
     */
    private CommHandler handler = null;
    /**
     * Reply timeout in milliseconds, passed with every command this class sends.
     */
    private final int timeout = 500;

    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static SerailService service;

    public SerailService() {
        handler = new Handler();
    }

    /**
     * 检测端口信息
     */
    public String detectPort() {
        logger.debug("正在检测端口信息");
        String result = null;

        // The config object is changed in place, but it is saved only when a scan finds a port, so
        // a port taken from the parameter is not persisted here.
        SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
        //通信端口设置（端口;波特率）优先
        String[] portSet = StringUtils.split(ParamModel.getModel().readParam("communication_port"), ';');
        // The parameter must split into exactly two parts, e.g. "COM3;9600" sets port COM3 and the
        // global baud rate 9600; any other count leaves config alone, and a non-numeric rate
        // throws NumberFormatException.
        if (portSet != null && portSet.length == 2) {
            config.setPort(portSet[0]);
            Constant.baudRate = Integer.parseInt(portSet[1]);
        }

        //读取一次端口，如果失败，再次检测
        if (StringUtils.isNotBlank(config.getPort()) && this.isLrPort(config.getPort())) {
            //有上次检测的端口号，直接使用
            result = config.getPort();
        } else {
            //先尝试CH341，再尝试其他
            SerialPort[] ports = SerialPort.getCommPorts();
            // Ports whose descriptive name contains the marker are probed first; the first that
            // answers correctly is saved to the system config and returned.
            if (ports != null) {
                String portName = null;
                for (SerialPort item : ports) {
                    if (!StringUtils.isBlank(item.getDescriptivePortName()) && item.getDescriptivePortName().contains("CH341A")) {
                        portName = item.getSystemPortName();
                        if (isLrPort(portName)) {
                            logger.debug("检测到回弹仪，端口号：" + portName);
                            result = portName;
                            config.setPort(portName);
                            SystemConfigModel.getModel().updateSystemConfig(config);
                            break;
                        }
                    }
                }

                // Only if none of those answered is every port probed in list order, including
                // ones already tried; null is returned when nothing answers.
                if (StringUtils.isBlank(result)) {
                    for (SerialPort item : ports) {
                        portName = item.getSystemPortName();
                        if (isLrPort(portName)) {
                            logger.debug("检测到回弹仪，端口号：" + portName);
                            result = portName;
                            config.setPort(portName);
                            SystemConfigModel.getModel().updateSystemConfig(config);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 端口关闭
     */
    public void close() {
        SerialUtil.get().closePort();
    }

    /**
     * 判断是否是回弹仪
     */
    private boolean isLrPort(String portName) {
        // Uses a 300 ms timeout; any exception, a null or empty reply, or a first byte other than
        // 'W' counts as not the instrument.
        boolean result = false;
        try {
            logger.debug("检测端口" + portName);
            boolean opened = OldSerialUtil.get().openPort(portName, 300);
            logger.debug("检测端口" + portName + "打开：" + opened);
            if (opened) {
                //尝试写出去，读正确的数据
                byte[] data;
                data = OldSerialUtil.get().sendCommand("$CH341Ser?", 300, new DetectPortHander(), 0);

                if (data != null && data.length > 0 && data[0] == 'W') {
                    result = true;
                }
            }
        } catch (Exception ex) {
            logger.debug("端口" + portName + "不符合要求");
        } finally {
            // Closing in finally frees the probe port even after a failure, so the next candidate
            // and the later SerialUtil open can use it.
            OldSerialUtil.get().closePort();
        }
        return result;
    }

    /**
     * Reads one framed reply into data: bytes until '@', one length byte, then up to that many
     * payload bytes; the stored array is '@' followed by the payload, without the length byte.
     */
    class Handler extends CommHandler {

        @Override
        public void process(InputStream input, int timeout, int flag) throws IOException, CommReadTimeoutException {
            // Cleared first so a timeout exception leaves data null instead of a previous reply.
            this.data = null;
            logger.debug("开始接收数据！");
            long start = System.currentTimeMillis();
            ByteArrayOutputStream tempOs = new ByteArrayOutputStream();

            //等待@号
            boolean received = false;
            while (true) {
                // A result of -1 is treated as no byte arriving within the timeout.
                int temp = this.read(input, timeout);
                if (logger.isDebugEnabled()) {
                    logger.debug((System.currentTimeMillis() - start) + " : " + timeout);
                }
                if (temp != -1) {
                    if (!received) {
                        received = true;
                    }
                    if (temp == '@') {
                        if (logger.isDebugEnabled()) {
                            logger.debug("开始接收");
                        }
                        tempOs.write(temp);
                        break;
                    } else {
                        // Bytes before the '@' are logged and discarded while the loop keeps
                        // waiting.
                        logger.error("接收到错误数据，此处应该为@,实际为:" + (char) temp);
                    }
                } else {
                    // Until any byte arrives, this polls every 200 ms and throws
                    // CommReadTimeoutException once timeout ms have passed; after a byte has been
                    // seen, a gap ends the wait even with no '@'.
                    if (!received) {
                        if (System.currentTimeMillis() - start <= timeout) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {

                                e.printStackTrace();
                            }
                        } else {
                            logger.debug("读取超时！" + timeout + "ms");
                            throw new CommReadTimeoutException();
                        }
                    } else {
                        logger.error("没有数据可以读了！");
                        break;
                    }
                }
            }

            //再获取长度
            int length = this.read(input, timeout);
            int count = 0;
            while (true) {
                // start is reset but never checked here; the loop ends only on a count match or a
                // -1 read.
                start = System.currentTimeMillis();
                int temp = this.read(input, timeout);
                if (temp == -1) {
                    //没有数据可以读了
                    break;
                } else {
                    tempOs.write(temp);
                    count++;
                    if (count == length) {
                        logger.debug("接收完毕,长度：" + length);
                        break;
                    }
                }
            }

            // Can be shorter than length plus one if the device stopped early; callers check
            // lengths themselves.
            this.data = tempOs.toByteArray();
        }
    }

    /**
     * 读取回弹仪编号，应答以@开始
     */
    public String readHuitanyibianhao() throws Exception {
        byte[] data = null;
        // Gives the payload as lowercase hex, with '@', one type byte and the last byte removed,
        // or null if the reply is too short.
        data = SerialUtil.get().sendCommand("RM", timeout, new Handler(), 5);
        return toHex("@", data);
    }

    public String readHuitanyibianhaoPrefix() throws Exception {
        byte[] data = null;
        // Gives the reply as text with '@', the byte after it and the last byte removed.
        data = SerialUtil.get().sendCommand("RA", timeout, new Handler(), 5);
        return convert("@", data);
    }

    public int readKaijicishu() throws Exception {
        byte[] data = null;
        // convert2int parses the payload hex: bytes 0x01 0x2C give "012c", which is 300; a missing
        // or short reply gives 0. The print and the return parse the same data.
        data = SerialUtil.get().sendCommand("RO", timeout, new Handler(), 3);
        System.out.println("开机次数：" + convert2int("@", data));
        return convert2int("@", data);
    }

    public int readTanjicishu() throws Exception {
        byte[] data = null;
        // The "@AR" prefix makes toHex skip two bytes after '@' instead of one.
        data = SerialUtil.get().sendCommand("RR", timeout, new Handler(), 5);
        System.out.println("弹击次数：" + convert2int("@AR", data));
        return convert2int("@AR", data);
    }


    public int readAnjiancishu() throws Exception {
        byte[] data = null;
        data = SerialUtil.get().sendCommand("RK", timeout, new Handler(), 5);
        return convert2int("@", data);
    }

    public int readGoujianshu() throws Exception {
        byte[] data = null;
        data = SerialUtil.get().sendCommand("RN", timeout, new Handler(), 5);
        return convert2int("@", data);
    }

    public String restoreGoujian() throws Exception {
        byte[] data = null;
        data = SerialUtil.get().sendCommand("WR", timeout, new Handler(), 5);
        String reply = convert2hex("@", data);
        String msg;
        // The payload hex is compared with two fixed codes, one meaning success and one meaning no
        // stored data; anything else, including a null reply, maps to the failure text.
        if ("4f4b".equals(reply)) {
            //成功
            msg = HtyclientView.getView().getResource("common.oper.success");
        } else if ("4d45".equals(reply)) {
            msg = HtyclientView.getView().getResource("restore.nodata");
        } else {
            //失败
            msg = HtyclientView.getView().getResource("common.oper.fail");
        }
        return msg;
    }

    public String clearGoujian() throws Exception {
        byte[] data = null;
        data = SerialUtil.get().sendCommand("WD", timeout, new Handler(), 5);
        String reply = convert2hex("@", data);
        String msg;
        // Only the success code counts here; there is no separate no-data case.
        if ("4f4b".equals(reply)) {
            //成功
            msg = HtyclientView.getView().getResource("common.oper.success");
        } else {
            //失败
            msg = HtyclientView.getView().getResource("common.oper.fail");
        }
        return msg;
    }

    public boolean writePiancha(List<Byte> piancha) throws Exception {
        // The command is 'W','E' followed by one absolute value per deviation, and unused slots
        // stay zero. More than 20 values overflow the array, and Math.abs(-128) casts back to
        // -128.
        byte[] command = new byte[22];
        command[0] = (byte) 'W';
        command[1] = (byte) 'E';
        for (int i = 0; i < piancha.size(); i++) {
            byte b = piancha.get(i);
            command[i + 2] = (byte) Math.abs(b);
        }

        // Succeeds only when the payload hex equals the same success code restoreGoujian checks.
        byte[] data = SerialUtil.get().sendCommand(command, timeout, new Handler(), 5, true);
        String reply = convert2hex("@", data);
        return "4f4b".equals(reply);
    }

    public boolean startUpdate() throws Exception {
        byte[] command = new byte[2];
        // These binary commands begin with a zero byte followed by a command letter.
        command[0] = 0;
        command[1] = (byte) 'H';
        byte[] data = SerialUtil.get().sendCommand(command, timeout, new Handler(), 5, true);
        String reply = convert2hex("@", data);
        // Success is a payload of the single byte 0x01.
        return "01".equals(reply);
    }

    /**
     * 取主版本号
     */
    public String readVersion() throws Exception {
        byte[] command = new byte[2];
        command[0] = 0;
        command[1] = (byte) 'G';
        byte[] data = SerialUtil.get().sendCommand(command, timeout, new Handler(), 5, true);

        // Only an exact 14-byte reply is read: bytes 2 to 8 as text, a comma, then bytes 10, 11
        // and 12 joined by dots. Bytes 0, 1, 9 and 13 are ignored, and any other length gives
        // null.
        if (data != null && data.length == 14) {
            StringBuffer result = new StringBuffer();
            result.append((char) data[2]).append((char) data[3])
                    .append((char) data[4]).append((char) data[5])
                    .append((char) data[6]).append((char) data[7])
                    .append((char) data[8]).append(",");
            result.append((char) data[10]).append(".");
            result.append((char) data[11]).append(".").append((char) data[12]);
            return result.toString();
        }
        return null;
    }

    /**
     * 取升级版本号
     */
    public String readUpdateVersion() throws Exception {
        byte[] command = new byte[2];
        command[0] = 0;
        command[1] = (byte) 'F';
        byte[] data = SerialUtil.get().sendCommand(command, timeout, new Handler(), 5, true);

        // Same layout as readVersion, but a wrong length throws with the import error text instead
        // of returning null.
        if (data != null && data.length == 14) {
            StringBuffer result = new StringBuffer();
            result.append((char) data[2]).append((char) data[3])
                    .append((char) data[4]).append((char) data[5])
                    .append((char) data[6]).append((char) data[7])
                    .append((char) data[8]).append(",");
            result.append((char) data[10]).append(".");
            result.append((char) data[11]).append(".").append((char) data[12]);
            return result.toString();
        } else {
            throw new Exception(HtyclientView.getView().getResource("gj.import_error_5"));
        }
    }

    public GoujianObject readGoujian(byte[] command) throws Exception {
        // Uses the shared handler field rather than a new Handler; a null reply makes the
        // ByteArrayInputStream constructor throw NullPointerException.
        byte[] data = SerialUtil.get().sendCommand(command, timeout, handler, 0, false);
        ByteArrayInputStream bins = new ByteArrayInputStream(data);
        DataInputStream ins = new DataInputStream(bins);
        byte[] temp;
        ins.skipBytes(2);
        int tempCount = ins.readByte();

        // A value of 16 means a 16-byte name follows. Any other value is itself the first byte of
        // a 9-byte name, so it is put back at temp[0].
        if (tempCount == 16) {
            temp = new byte[16];
            ins.read(temp);
        } else {
            //第一个字节已经读，应该补上
            temp = new byte[9];
            temp[0] = (byte) tempCount;
            ins.read(temp, 1, 8);
        }

        GoujianObject object = new GoujianObject();
        object.setMingcheng(new String(temp).trim());
        object.setGoujianType((int) ins.readByte());
        // DataInputStream reads shorts big-endian, high byte first; the two shorts after this one
        // are read only to move past them.
        object.setShejihoudu(ins.readShort());
        ins.readShort();
        ins.readShort();
        // Signed byte: a count above 127 reads as negative, and the loop below then adds no
        // measuring points.
        byte houdutiaojieCount = ins.readByte();
        object.setHegeCount((int) ins.readByte());
        byte year = ins.readByte();
        byte month = ins.readByte();
        byte day = ins.readByte();
        // The fields are joined without zero padding, so a month of 3 stays "3".
        String dateStr = "20" + year + "-" + month + "-" + day;
        object.setJiancheriqi(dateStr);
        object.setCeidianObjects(new ArrayList<CeiDianObject>());
        for (int i = 0; i < houdutiaojieCount; i++) {
            CeiDianObject ceiDianObject = new CeiDianObject();
            ceiDianObject.setHouduzhi(ins.readShort());
            object.getCeidianObjects().add(ceiDianObject);
        }
        object.setZuixiaozhi(0);
        return object;
    }

    /**
     * 设置时间
     */
    public void writeTime() {
        // One byte per field; the year is sent as an offset from 2000, and the month gets +1
        // because Calendar months start at zero.
        byte[] command = new byte[8];
        command[0] = 'W';
        command[1] = 'T';
        Calendar c = Calendar.getInstance();
        command[2] = (byte) (c.get(Calendar.YEAR) - 2000);
        command[3] = (byte) (c.get(Calendar.MONTH) + 1);
        command[4] = (byte) c.get(Calendar.DATE);
        command[5] = (byte) c.get(Calendar.HOUR_OF_DAY);
        command[6] = (byte) c.get(Calendar.MINUTE);
        command[7] = (byte) c.get(Calendar.SECOND);
        SerialUtil.get().sendCommand(command);
    }

    public String toHex(String prefix, byte[] bs) {
        //应答头：@和类型字节，或更长的前缀（如@AR），其后到校验字节前为数据
        int skip = Math.max(prefix.length(), 2);
        // Example: for "@AR" the header is two bytes, so reply @,A,R,x,y,c copies A,R,x,y and
        // returns the hex of x,y.
        if (bs == null || bs.length <= skip) {
            return null;
        }
        byte[] tempBs = new byte[bs.length - 2];

        System.arraycopy(bs, 1, tempBs, 0, tempBs.length);

        StringBuilder sb = new StringBuilder(tempBs.length * 2);
        for (int i = 0; i < tempBs.length; i++) {
            // Each byte becomes two lowercase hex digits, high nibble first; the masks prevent
            // sign extension, so -1 gives "ff".
            sb.append(Character.forDigit((tempBs[i] & 0xF0) >> 4, 16));
            sb.append(Character.forDigit(tempBs[i] & 0x0F, 16));
            System.out.print(tempBs[i] + " ");
        }
        System.out.println(sb);

        return sb.substring(2 * (skip - 1), sb.length());
    }

    public String toHex(byte[] bs) {
        StringBuilder sb = new StringBuilder(bs.length * 2);
        for (int i = 0; i < bs.length; i++) {
            sb.append(Character.forDigit((bs[i] & 0xF0) >> 4, 16));
            sb.append(Character.forDigit(bs[i] & 0x0F, 16));
            System.out.print(bs[i] + " ");
        }
        System.out.println(sb);
        return sb.toString();
    }

    private String convert(String prefix, byte[] data) {
        if (data == null) {
            return null;
        }
        String value = new String(data);
        if (value.startsWith(prefix) && value.length() > (prefix.length() + 2)) {
            return value.substring(prefix.length() + 1, value.length() - 1);
        } else {
            return null;
        }
    }

    public SerialPort getSerialPort() {
        return SerialUtil.get().serialPort;
    }

    /**
     * Null or too-short replies give 0. An empty payload makes parseInt throw, as does a value
     * above Integer.MAX_VALUE such as "ffffffff".
     */
    private int convert2int(String prefix, byte[] data) {
        String temp = toHex(prefix, data);
        if (temp == null) {
            return 0;
        }
        return Integer.parseInt(temp, 16);
    }

    private String convert2hex(String prefix, byte[] data) {
        return toHex(prefix, data);
    }

    public boolean isConnected() {
        return SerialUtil.get().connected;
    }

    public static SerailService getInstance() {
        // Creates the shared instance on the first call only.
        if (service == null) {
            service = new SerailService();
        }
        return service;
    }

    public String detectUSBMod() throws Exception {

        //LRKJ_USB_YYYYMMDD XXXXXXXX
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());

        long dateL = Long.parseLong(date);
        // Check bytes: the date number times a fixed factor, truncated, then its last 8 decimal
        // digits, each digit character XORed with the matching key byte.
        double dd = dateL * 0.70258;
        String str = String.valueOf((long) dd);

        String str16 = String.valueOf(str.substring(str.length() - 8));
        byte[] temp16 = str16.getBytes();

        final byte[] key = "SDJNLRKJ".getBytes();
        for (int i = 0; i < 8; i++) {
            temp16[i] = (byte) (temp16[i] ^ key[i]);
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream(25);
        os.write("LRKJ_USB_".getBytes());
        os.write(date.getBytes());
        os.write(temp16);

        byte[] data = SerialUtil.get().sendData(os.toByteArray(), timeout);
        String value = new String(data);

        // The reply must be 25 characters with the same tag. Characters 9 to 16 are parsed as a
        // decimal serial, and a non-digit throws NumberFormatException. The last 8 bytes must
        // equal the check built from serial times date times the factor, else error 522; a wrong
        // shape gives error 521.
        if (!StringUtils.isBlank(value) && value.length() == 25 && value.startsWith("LRKJ_USB_")) {
            String snStr = value.substring(9, 17);
            long snLong = Long.parseLong(snStr);
            double d = snLong * dateL * 0.70258;
            String temp16Str = String.valueOf((long) d);
            str16 = String.valueOf(temp16Str.substring(temp16Str.length() - 8));
            temp16 = str16.getBytes();
            for (int i = 0; i < 8; i++) {
                if (data[17 + i] != ((byte) (temp16[i] ^ key[i]))) {
                    throw new Exception("检测失败，错误码：522");
                }
            }

            return snStr;
        } else {
            throw new Exception("检测失败，错误码：521");
        }
    }

    /**
     * write and read pass straight through to the shared SerialUtil connection.
     */
    public void write(byte[] data) throws IOException {
        SerialUtil.get().write(data);
    }

    public int read() throws IOException {
        return SerialUtil.get().read();
    }

    /**
     * Left-pads with zeros, e.g. formatId(7, 3) gives "007"; longer numbers are left unchanged.
     */
    private static String formatId(int id, int count) {
        String tempId = String.valueOf(id);
        while (tempId.length() < count) {
            tempId = "0" + tempId;
        }
        return tempId;
    }

    /**
     * Right-pads with zeros, e.g. "12" with count 4 gives "1200".
     */
    private static String format(String temp, int count) {
        while (temp.length() < count) {
            temp = temp + "0";
        }
        return temp;
    }

    /**
     * Strips every trailing zero, e.g. "1200" gives "12" and "000" gives "".
     */
    private static String trimZero(String temp) {
        while (temp.endsWith("0")) {
            temp = temp.substring(0, temp.length() - 1);
        }
        return temp;
    }

    public static void main(String[] args) throws Exception {

        System.out.println('E');
        // Logging is configured from log.properties in the working directory before commands run.
        PropertyConfigurator.configure("log.properties");

        //检测端口号
        String port = getInstance().detectPort();
        // Opens the detected port at the baud rate, which detectPort may have set from the
        // parameter.
        SerialUtil.get().openPort(port, Constant.baudRate);

        System.out.println(getInstance().restoreGoujian());
        System.out.println("----");
        System.currentTimeMillis();
    }
}
