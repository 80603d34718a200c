/*
 * Talks to a device over a serial port through SerialPortHub. It builds each request frame by
 * hand, sends it with the shared FrameReader and decodes the reply bytes. Every request is 0x40,
 * two length bytes counting everything after them (type, payload, checksum), a type byte, the
 * payload and the checksum from checksum(). Each method checks the reply's length and often its
 * type byte before parsing, and returns false, null or an empty result or throws when those checks
 * fail. readGoujianList yields placeholders that carry only a shared number. readStructure fills
 * one of them by index, and it reads getSblx() from that object first, so that value must already
 * be set.
 */
package unnamed;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;
import com.jalvonor.util.ScoreCalculator;
import com.jalvonor.util.StringUtil;

import gnu.io.SerialPort;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;

public final class DeviceClient {
	/**
	 * Created lazily by getInstance. Nothing else assigns it, and the public constructor can still
	 * make further instances.
	 */
	private static DeviceClient instance = null;

	/**
	 * 通信链路
	 */
	private ResponseReader reader = null;

	public DeviceClient() {
		super();

		// This single reader is passed to every SerialPortHub.exchange call made by this instance.
		reader = new FrameReader();
		
	}

	/**
	 * Builds the instance on the first call and returns that same object on every later call.
	 */
	public static DeviceClient getInstance() {
		if (instance == null) {
			instance = new DeviceClient();
		}
		return instance;
	}
	
	/**
	 * Connects the hub to the named port at 115200 and returns whether the hub reports success.
	 */
	public static boolean openPort(String com) {
		return SerialPortHub.getInstance().connect(com, 115200);
	}
	
	public static SerialPort getSerialPort() {
		return SerialPortHub.getInstance().serialPort;
	}
	
	/**
	 * Sums buffer[1..length-1] and keeps the low 8 bits, so the 0x40 head byte is left out. For
	 * the ping frame, 0x00 + 0x02 + 0x48 = 0x4A, which is its last byte.
	 */
	private static byte checksum(byte[] buffer, int length) {
		int sum = 0;
		for (int i = 1;i < length;i++) {
			sum += buffer[i];
		}		
		return (byte)sum;
	}
	
	/**
	 * Any reply exactly 6 bytes long counts as success; its content is not inspected.
	 */
	public final boolean ping() {
		byte[] buffer = new byte[] { 0x40, 0x00, 0x02, 0x48, 0x4a };
		
		byte[] response = SerialPortHub.getInstance().exchange(buffer, 500, reader);
		if (response.length == 6) {
			return true;
		}

		return false;		
	}

	/**
	 * Sends the local date and time as five bytes, then checks the device's answer against a
	 * number derived here from the same fields.
	 */
	public final boolean syncClock() {
		ByteArrayOutputStream dos = new ByteArrayOutputStream(10);
		dos.write(0x40);
		dos.write(0x00);
		dos.write(0x07);
		dos.write(0x58);
		
		Calendar cal = Calendar.getInstance();
		
		// Year is reduced to two digits (2025 gives 25) and the zero-based Calendar month is
		// shifted to 1–12.
		int year = cal.get(Calendar.YEAR) % 2000;
		int month = cal.get(Calendar.MONTH) + 1;
		int date = cal.get(Calendar.DATE);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		
		dos.write(year);
		dos.write(month);
		dos.write(date);
		dos.write(hour);
		dos.write(minute);
		
		// The checksum is taken over the bytes written so far, so it must come after the last
		// field and before the frame is sent.
		byte[] buffer = dos.toByteArray();
		dos.write(checksum(buffer, buffer.length));
		
		byte[] response;
		// Only an 11-byte reply whose type byte is 0x59 goes on to the check below.
		if ((response = SerialPortHub.getInstance().exchange(dos.toByteArray(), 500, reader)).length != 11
				|| response[3] != 0x59) {
			return false;
		}
		
		//计算时间信息
		StringBuffer sb = new StringBuffer(10);
		// Month is appended unpadded, while date, hour and minute get two digits each. March 5 at
		// 09:07 gives "3050907".
		sb.append(month);
		if (date < 10) {
			sb.append("0");
		}
		sb.append(date);
		
		if (hour < 10) {
			sb.append("0");
		}
		sb.append(hour);
		
		if (minute < 10) {
			sb.append("0");
		}
		sb.append(minute);
		
		// The digit string is squared and multiplied by the BigDecimal of the double 3.1415926.
		// Characters 4 to 9 of the result's string form are then the expected answer.
		BigDecimal bd = new BigDecimal(sb.toString());		
		BigDecimal bd2 = bd.pow(2);
		bd2 = bd2.multiply(new BigDecimal(3.1415926));
		
		String result = bd2.toString().substring(4, 10);
		
		//转换11字节的响应数据
		sb.setLength(0);
		// Each reply byte is appended as its signed decimal value, so a byte 12 adds "12". The
		// concatenation must equal the six expected characters exactly.
		sb.append(response[4]);
		sb.append(response[5]);
		sb.append(response[6]);
		sb.append(response[7]);
		sb.append(response[8]);
		sb.append(response[9]);
		
		return result.equals(sb.toString());					
	}

	@SneakyThrows
	public final boolean writeParams(int 加密系数, int 工作模式, int 加密系数2, int 参数2) {
		// Each int argument is cut to its low 8 bits after the fixed 0x80 byte. The length field
		// 0x06 counts these five bytes plus the checksum.
		byte[] data = new byte[] { (byte) 0x80, (byte) 加密系数, (byte) 工作模式, (byte) 加密系数2, (byte) 参数2 };
		
		ByteArrayOutputStream dos = new ByteArrayOutputStream(10);
		dos.write(0x40);// 0-帧头
		dos.write(0x00);// 1-包长高位
		dos.write(0x06);// 2-包长低位
		dos.write(data);// 3-信息类别及数据负载,先写在另一个ByteArray里面
		
		byte[] buffer = dos.toByteArray();
		dos.write(checksum(buffer, buffer.length));
		
		byte[] response;
		// A reply that is not exactly 6 bytes throws. Otherwise byte 4 equal to 0x00 means
		// success.
		if ((response = SerialPortHub.getInstance().exchange(dos.toByteArray(), 500, reader)).length != 6) {
			throw new Exception("数据包长度不正确");
		}
		
		if (response[4] == 0x00) {
			return true;
		} else {
			return false;
		}
	}
	
	@SneakyThrows
	public final String getVersion() {
		byte[] buffer = new byte[] { 0x40, 0x00, 0x02, 0x46, 0x48 };
		
		byte[] response;		
		if ((response = SerialPortHub.getInstance().exchange(buffer, 500, reader)).length != 9) {
			throw new Exception("数据包长度不正确");
		}
		
		// Bytes 4–7 are printed as signed decimals in the form "a,b.c.d", so a byte above 0x7F
		// shows as negative.
		return response[4] + "," + response[5] + "." + response[6] + "." + response[7];
	}

	/**
	 * 读取设备型号及版本
	 * 
	 */
	public final String[] readDeviceModel() {
		// Slot 0 gets the version, slot 1 a model name or the raw code, and slot 2 the raw code.
		String[] info = new String[3];

		ByteArrayOutputStream dos = new ByteArrayOutputStream(10);
		dos.write(0x40);// 0-帧头
		dos.write(0x00);// 1-包长高位
		dos.write(0x02);// 2-包长低位
		dos.write(0x46);// 3-信息类别
		byte[] buffer = dos.toByteArray();
		dos.write(checksum(buffer, buffer.length));
		
		byte[] response;		
		response = SerialPortHub.getInstance().exchange(dos.toByteArray(), 500, reader);

		// A short reply or one that is not type 0x47 gives an array of three nulls.
		if (response.length < 9 || response[3] != 0x47)
			return info;

		// The type is a signed byte, so codes above 0x7F arrive negative and fall through to
		// default.
		int type = response[4];// 设备类型
		info[0] = response[5] + "." + response[6] + "." + response[7];
		// 设备类型
		String type_string = "";
		switch(type) {
		case 1:
		case 2: 
		case 0x65: 
		case 0x66:
			type_string = "LR-G200";
			break;
			
		case 7:
		case 0x6B:
			type_string = "LR-G300";
			break;
			
		case 6:
		case 0x6a:
			type_string = "LR-G100";
			break;
			
		case 9:
		case 10:
			type_string = "RSM-GLR";
			break;
			
		case 5:
		case 0x69:
			type_string = "LR-G150";
			break;
			
		default:
			// An unknown code is returned as its decimal text, so slots 1 and 2 then hold the same
			// value.
			type_string = String.valueOf(type);
			break;
		}
		
		info[1] = type_string;
		info[2] = String.valueOf(type);

		return info;
	}

	/**
	 * 读取所有构件
	 * 
	 */
	@SuppressWarnings("unchecked")
	public final List readGoujianList() {
		String headSBBH = null;
		{
			// A first request whose 7-byte reply, starting with 0x40, supplies two characters
			// (bytes 4 and 5) to use as a prefix. Any other reply leaves the prefix null.
			byte[] bytes = new byte[] { 0x40, 0x00, 0x02, 0x41, 0x43 };
			byte[] arr = SerialPortHub.getInstance().exchange(bytes, 500, reader);
			if (arr != null && arr.length == 7 && arr[0] == 0x40) {
				headSBBH = "" + ((char)arr[4]) + ((char)arr[5]);
			}
		}
		
		ByteArrayOutputStream dos = new ByteArrayOutputStream(10);
		dos.write(0x40);// 0-帧头
		dos.write(0x00);// 1-包长高位
		dos.write(0x02);// 2-包长低位
		dos.write(0x44);// 3-信息类别

		byte[] buffer = dos.toByteArray();
		dos.write(checksum(buffer, buffer.length));
		
		byte[] response;
		// The second reply must be type 0x45 and at least 11 bytes long, or the list comes back
		// empty.
		response = SerialPortHub.getInstance().exchange(dos.toByteArray(), 500, reader);

		List list = new ArrayList();
		
		String sbbh = "";
		
		if (response != null && response.length >= 11 && response[3] == 0x45) {
			// Bytes 4–5 and 6–7 are unsigned big-endian 16-bit numbers; bytes 4 and 5 of 0x01,
			// 0x02 give 258. Each number goes through StringUtil.formatLength with width 4.
			sbbh += StringUtil.formatLength(String.valueOf(((response[4] & 0xff) << 8) + (response[5] & 0xff)), 4);
			sbbh += StringUtil.formatLength(String.valueOf(((response[6] & 0xff) << 8) + (response[7] & 0xff)), 4);
			
			if (StringUtils.isNotBlank(headSBBH)) {
				// The prefix is added only when the first request produced non-blank text.
				sbbh = headSBBH + sbbh;
			}

			// The structure count is another unsigned big-endian pair. It only sizes the list, and
			// every entry gets the same sbbh and nothing else.
			int num = ((response[8] & 0xff) << 8) + (response[9] & 0xff);

			for (int i = 0; i < num; i++) {

				GoujianObject structure = new GoujianObject();

				structure.setSbbh(sbbh);

				list.add(structure);

			}
		}

		return list;
	}

	/**
	 * 读取构件信息
	 * 
	 */
	@SneakyThrows
	public final GoujianObject readStructure(int index, GoujianObject structure) {
		ByteArrayOutputStream dos = new ByteArrayOutputStream(10);
		dos.write(0x40);// 0-帧头
		dos.write(0x00);// 1-包长高位
		dos.write(0x04);// 2-包长低位
		dos.write(0x42);// 3-信息类别
		// The index goes out as two big-endian bytes, so only its low 16 bits are sent: 0x12345
		// becomes 0x23, 0x45.
		dos.write(index >> 8 & 0xFF);// 4-数据负载
		dos.write(index & 0xFF);

		byte[] buffer = dos.toByteArray();
		dos.write(checksum(buffer, buffer.length));
		
		byte[] response;
		DataInputStream dis = null;
		
		try {		
			response = SerialPortHub.getInstance().exchange(dos.toByteArray(), 500, reader);
	
			// A reply that is too short or whose type byte is not 0x43 yields null rather than an
			// exception.
			if (response.length < 4 || response[3] != 0x43) {
				return null;
			}
	
			dis = new DataInputStream(new ByteArrayInputStream(response));
	
			// 跳过前四字节
			dis.skipBytes(4);
			int jcfs = dis.readByte();
			byte[] nameBytes = new byte[16];
			
			// The name field is 12 bytes for these two device type strings and 16 bytes otherwise.
			// Every later offset depends on this choice.
			if ("LR-G200".equals(structure.getSblx()) || "RSM-GLR".equals(structure.getSblx())) {
				nameBytes = new byte[12];
			}
			dis.readFully(nameBytes);
			
			int gjlx = dis.readByte();// 构件类型
			
			byte year = dis.readByte();
			byte month = dis.readByte();
			byte day = dis.readByte();
			
			// The year byte is prefixed with "20" and single-digit month and day get a leading
			// zero: 25, 3, 7 gives "2025-03-07".
			String csrq = "20" + year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
			
			int kgbh = dis.readUnsignedByte();
			dis.skipBytes(6);
			
			int hd = dis.readUnsignedByte() ;//厚度
			int zj = dis.readUnsignedByte() ;
			
			int smjl = dis.readUnsignedShort();
			int zjs = dis.readUnsignedShort() ;
			int hgs = dis.readUnsignedShort() ;
			
			// After this skip the fixed header totals 29 bytes plus the name.
			dis.skipBytes(5);
			
			// The method code is decremented before it is stored and before the switch, so each
			// GoujianObject.JCFS_ constant matches the wire value minus one.
			jcfs--;
	
			structure.setJcfs(jcfs);
			
			structure.setGjmc(new String(nameBytes).trim());
			// Codes other than 1 and 2 leave gjlx unchanged on the passed-in object.
			if (gjlx == 0x01) {
				structure.setGjlx(GoujianObject.GJLX_BAN);
			} else if (gjlx == 0x02) {
				structure.setGjlx(GoujianObject.GJLX_LIANG);
			}
	
			structure.setCsrq(csrq);
			
			structure.setHd(hd);
			structure.setZj(zj);
			structure.setSmjl(smjl);
			structure.setHgs(hgs);
			structure.setDaorushijian(StringUtil.formatDate2(new java.util.Date()));
			
			structure.setZjs(zjs);
			
			structure.setGjzj(kgbh);
			
			// The reading list is replaced on every call, so readings from an earlier read of this
			// object are dropped.
			structure.setCequs(new ArrayList());
			
			// Each branch consumes its own layout from the same stream position. A branch that
			// reads too much ends in an EOFException, which propagates.
			switch (jcfs) {
			case GoujianObject.JCFS_CG:					
			case GoujianObject.JCFS_PM: {
				dis.skipBytes(13);
				
				for (int i = 0;i < zjs;i++) {
					CequObject cequ = new CequObject();
					int dwyl = dis.readUnsignedShort();
					int dykd = dis.readUnsignedByte() ;
					
					cequ.setWy(dwyl);
					cequ.setHd(dykd);
					cequ.setZj(zj);
									
					structure.getCequs().add(cequ);
				}
			}	
				break;
				
			case GoujianObject.JCFS_BX: {
				dis.skipBytes(13);
				
				for (int i = 0;i < zjs;i++) {							
					CequObject cequ = new CequObject();
					
					int dwyl= dis.readUnsignedShort();

					int dykd= dis.readUnsignedByte() ;
					
					cequ.setWy(dwyl);
					cequ.setHd(dykd);
					
					cequ.setZj(zj);		
					
					structure.getCequs().add(cequ);
				}
				
				// 剩余数据按每项三字节读入xh
				int line = (response.length - 42 - nameBytes.length - 3 * zjs - 1) / 3;						
				structure.setXh(new ArrayList());
				
				// The extra entry count is the reply length minus 42 (29 header plus 13 skipped
				// bytes), minus the name, minus 3 bytes per main reading, minus one trailing byte,
				// divided by 3. With a 120-byte reply, a 16-byte name and zjs 10:
				// (120-42-16-30-1)/3 = 10.
				for (int i = 0;i < line;i++) {
					CequObject cequ = new CequObject();				
					int dwyl= dis.readUnsignedShort();
					int dykd= dis.readUnsignedByte() ;
					cequ.setWy(dwyl);
					cequ.setHd(dykd);
					
					structure.getXh().add(cequ);
				}
			}
				break;
				
			case GoujianObject.JCFS_WG: {
				// A second block header gives its own thickness, zj, spacing and count. That count
				// sizes the loop over Ycequs after the main readings.
				int ybhd = dis.readUnsignedByte() ;
				int ybzj = dis.readUnsignedByte() ;
				int ybsmjl = dis.readUnsignedShort() ;
				int ybzjs = dis.readUnsignedShort() ;
				
				// This 16-bit value is read only to move past it.
				dis.readUnsignedShort () ;
				
				structure.setYhd(ybhd);
				structure.setYzj(ybzj);
				structure.setYsmjj(ybsmjl);
				
				dis.skipBytes(5);		
				
				for (int i = 0;i < zjs;i++) {
					CequObject cequ = new CequObject();
					int dwyl= dis.readUnsignedShort();
					int dykd = dis.readUnsignedByte() ;
					cequ.setWy(dwyl);
					cequ.setHd(dykd);
					cequ.setZj(zj);
					
					structure.getCequs().add(cequ);
				}
				
				structure.setYcequs(new ArrayList());
				for (int j = 0;j < ybzjs;j ++) {
					CequObject tmpCequ = new CequObject();
					int dwylTmp= dis.readUnsignedShort();
					int dykdTmp= dis.readUnsignedByte() ;
					tmpCequ.setWy(dwylTmp);
					tmpCequ.setHd(dykdTmp);
					tmpCequ.setZj(ybzj);
					structure.getYcequs().add(tmpCequ);
				}
			}
				break;
				
			case GoujianObject.JCFS_TX: {
				int ybhd = dis.readUnsignedByte() ;
				int ybzj = dis.readUnsignedByte() ;
				int ybsmjl = dis.readUnsignedShort() ;				
				dis.readUnsignedShort() ;
				
				dis.readUnsignedShort() ;

				structure.setYhd(ybhd);
				structure.setYzj(ybzj);
				structure.setYsmjj(ybsmjl);
				
				dis.skipBytes(5);		
				
				// Five pages follow, each a count byte and then that many 3-byte entries. Entries
				// record their page in row, and the last entry of each page has hh set to true.
				for (int pageIndex = 0; pageIndex < 5; pageIndex++) {
					int pageNum = dis.readUnsignedByte();
					
					if (pageNum == 0)
						continue;
						
					for (int itemIndex = 0; itemIndex < pageNum; itemIndex++) {
						CequObject yj = new CequObject();
						int yjyl = dis.readUnsignedShort();
						int yjkd = dis.readUnsignedByte() ;
						yj.setWy(yjyl);
						yj.setHd(yjkd);
						yj.setZj(zj);
						yj.setRow(pageIndex);
						yj.setHh(false);
						if (itemIndex == (pageNum - 1))
							yj.setHh(true);
		
						structure.getCequs().add(yj);
					}						
				}
				
				structure.setYcequs(new ArrayList());
				// The second set repeats the same five-page layout, but its entries take the
				// secondary zj.
				for (int pageIndex = 0; pageIndex < 5; pageIndex++) {
					// 先读本页数量
					int pageNum = dis.readUnsignedByte();
					if (pageNum == 0)
						continue;
						
					for (int k = 0; k < pageNum; k++) {
						CequObject tmpCequ = new CequObject();
						int dwylTmp= dis.readUnsignedShort();
						int dykdTmp= dis.readUnsignedByte() ;
						tmpCequ.setWy(dwylTmp);
						tmpCequ.setHd(dykdTmp);
						tmpCequ.setZj(ybzj);
						
						tmpCequ.setRow(pageIndex);
						tmpCequ.setHh(false);
						if (k == (pageNum - 1))
							tmpCequ.setHh(true);
						structure.getYcequs().add(tmpCequ);
					}
					
				}
			}
				break;
				
			case GoujianObject.JCFS_GC6: {
				dis.skipBytes(13);
				
				// Skips 3 bytes for each reading before the six per-reading measurement bytes.
				dis.skip(3 * zjs);
				
				for (int i = 0;i < zjs;i++) {
					CequObject cequ = new CequObject();
					
					int cl = dis.readUnsignedByte() ;//测量一
					int ldp = dis.readUnsignedByte() ;
					
					int cle = dis.readUnsignedByte() ; //测量二
					int ldpe = dis.readUnsignedByte() ;
					
					int cls = dis.readUnsignedByte() ;//测量三
					int ldps = dis.readUnsignedByte() ;
					
					cequ.setValue(0, cl);
					cequ.setValue(1, ldp);
					cequ.setValue(2, cle);					
					cequ.setValue(3, ldpe);
					cequ.setValue(4, cls);
					cequ.setValue(5, ldps);
					
					// Each pair is averaged and rounded with ScoreCalculator.roundScore. The three
					// rounded values are then averaged and rounded again into hd.
					double t1 = ScoreCalculator.roundScore((cl + ldp) / 2.0D);
							
					double t2 = ScoreCalculator.roundScore((cle + ldpe) / 2.0D);
							
					double t3 = ScoreCalculator.roundScore((cls + ldps) / 2.0D);
							
					int h = ScoreCalculator.roundScore((t1 + t2 + t3) / 3.0D);
					cequ.setHd(h);
					cequ.setZj(zj);
					structure.getCequs().add(cequ);
				}	
			}
				break;
				
			case GoujianObject.JCFS_GC2: {
				dis.skipBytes(13);
				
				for (int i = 0;i < zjs;i++) {
					CequObject cequ = new CequObject();
					int cl = dis.readUnsignedByte() ;//测量一
					int ldp = dis.readUnsignedByte() ;
					
					cequ.setValue(0, cl);
					cequ.setValue(1, ldp);
					int t1 = ScoreCalculator.roundScore((cl + ldp) / 2.0D);
					cequ.setHd(t1);
					cequ.setZj(zj);
					structure.getCequs().add(cequ);
				}
			}
				break;
				
			// This layout stores three raw values per reading and sets no hd.
			case GoujianObject.JCFS_GC3: {
				dis.skipBytes(13);
				
				for (int i = 0;i < zjs;i++) {
					CequObject cequ = new CequObject();
					int cl = dis.readUnsignedByte() ;//测量一
					int cle = dis.readUnsignedByte() ;//测量二
					int cls = dis.readUnsignedByte() ;//测量三
					
					cequ.setValue(0, cl);
					cequ.setValue(1, cle);
					cequ.setValue(2, cls);
					cequ.setZj(zj);
					structure.getCequs().add(cequ);
				}
			}
				break;
				
			case GoujianObject.JCFS_GC3_LX:
			case GoujianObject.JCFS_GC6_LX:
			case GoujianObject.JCFS_GC2_LX:	
				dis.skipBytes(13);
				
				int previousSize = Integer.MIN_VALUE;
				
				int line = 0;
				// The variant decides the number of passes: 2, 3 or 6. Each pass begins with its
				// own 16-bit entry count.
				if(jcfs == GoujianObject.JCFS_GC2_LX){
					line = 2;
				}else if(jcfs == GoujianObject.JCFS_GC3_LX){
					line = 3;
				}else if(jcfs == GoujianObject.JCFS_GC6_LX){
					line = 6;
				}
				
				for (int j = 0;j < line;j++) {
					int size = dis.readUnsignedShort() ;
					
					for (int i = 0;i < size;i++) {					
						CequObject cequ;
						boolean needAdd = false;
						// Entries merge by position: entry i of every pass updates the same
						// reading, and a new one is appended only when the pass is longer than the
						// list so far.
						if (structure.getCequs().size() > i) {
							cequ = structure.getCequs().get(i);
						} else {
							needAdd = true;
							cequ = new CequObject();
						}
	
						
						int dwyl = dis.readUnsignedShort();
						int dbz = dis.readUnsignedByte() ;
						cequ.setValue(j, dbz);
						// The offset is overwritten only when this pass has more items than the
						// one before. The first pass always writes because previousSize starts at
						// Integer.MIN_VALUE.
						if (previousSize <size) {
							cequ.setWy(dwyl);
						}
							
						cequ.setZj(zj);
						
						if (needAdd) {
							structure.getCequs().add(cequ);
						}
					}
					
					// Only the last pass's count is compared. For counts 5, 7, 4, the second pass
					// appends two readings and rewrites all seven offsets, and the third keeps
					// them.
					previousSize = size;
				}
				break;
				
			case GoujianObject.JCFS_DD: {
				dis.skipBytes(13);
								
				for (int i = 0;i < zjs;i++) {			
					CequObject cequ = new CequObject();
					// One unsigned byte per reading becomes its hd; no offset is read.
					int cequHd = dis.readUnsignedByte() ;
					cequ.setHd(cequHd);
					cequ.setZj(zj);
					structure.getCequs().add(cequ);
				}
			}
			}
		} catch (Exception e) {
			// Rethrowing keeps the exception unchanged, and the finally block still closes the
			// stream.
			throw e;
		} finally {
			if (dis != null) {
				dis.close();
			}
		}

		// The same object that was passed in is returned after being filled in place.
		return structure;
	}

}
