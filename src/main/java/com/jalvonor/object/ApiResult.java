package com.jalvonor.object;

/**
 * 网络请求结果：服务器返回的 {successful, msg, data}。
 * data 为请求的数据（登录为 User，委托编号列表为 Object[]{委托编号, 构件数} 的 List，构件为 GoujianObject 的 List）。
 */
public class ApiResult {
	/**
	 * False unless set, so a new result reads as failed.
	 */
	private boolean successful;
	private String msg;
	private Object data;

	/**
	 * 请求失败（如连接服务器出错）时的结果
	 */
	public static ApiResult failedResult(String msg) {
		// data stays null in a failed result.
		ApiResult result = new ApiResult();
		result.setSuccessful(false);
		result.setMsg(msg);
		return result;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
