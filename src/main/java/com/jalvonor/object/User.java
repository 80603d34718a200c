/*
 * Plain holder of the account, name, ids, wtbh and password. It has setters only, so fields are
 * filled one by one and nothing in this class reads them back.
 */
package com.jalvonor.object;

/**
 * 登录服务器的用户（登录成功后由服务器返回）
 */
public class User {
	private String userAccount;
	private String userName;
	private long customId;
	private long userId;
	private String wtbh;
	private String userPass;

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setCustomId(long customId) {
		this.customId = customId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setWtbh(String wtbh) {
		this.wtbh = wtbh;
	}

	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}
}
