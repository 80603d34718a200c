/*
 * Holds one available version. The constructor parses the version code, then downloads the text at
 * the download URL plus ".md5" to fill in the checksum and the force flag.
 */
package com.jalvonor.object;

import com.jalvonor.util.NetUtil;

/**
 * 软件新版本：服务器版本文本 versionCode/versionName/fileName 给出版本和安装包，
 * 安装包旁的 <安装包>.md5 文本给出 MD5（其后跟 force 时为强制更新）
 */
public class UpdateEntity {
	private int versionCode;
	private String versionName;
	private String downloadUrl;
	private String md5;
	private boolean force;

	public UpdateEntity(String versionCode, String versionName, String downloadUrl) throws Exception {
		this.versionCode = Integer.parseInt(versionCode);
		this.versionName = versionName;
		this.downloadUrl = downloadUrl;
		// The text is trimmed and split on whitespace, so "abc force" gives md5 "abc" and force
		// true, while a lone checksum gives force false. A non-numeric version code throws
		// NumberFormatException first.
		String[] md5Text = new String(NetUtil.getData(downloadUrl + ".md5")).trim().split("\\s+");
		this.md5 = md5Text[0];
		this.force = md5Text.length > 1 && "force".equals(md5Text[1]);
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getMd5() {
		return md5;
	}

	public boolean isForce() {
		return force;
	}
}
