/*
 * Computes the checksum bit by bit over every byte, most significant bit first; an empty array
 * gives 0.
 */
package com.jalvonor.util.encoders;

/**
 * CRC-16/XMODEM（多项式0x1021，初值0），YMODEM数据包的校验码
 */
public class CRC16 {

	public static int calc(byte[] bytes) {
		int crc = 0;
		for (byte b : bytes) {
			crc ^= (b & 0xFF) << 8;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		// The shifts let crc grow past 16 bits, so only the low 16 bits are returned.
		return crc & 0xFFFF;
	}
}
