package com.jalvonor.service;

import com.jalvonor.object.ApiResult;

/**
 * 网络请求接口定义
 */
public interface RequestService {

	/**
	 * 请求登录
	 */
	public ApiResult login(String userName, String pass);
	
	/**
	 * 根据委托编号查询构件数据
	 */
	public ApiResult getLbyGoujianByWtbh(String wtbh);

	/**
	 * 获取委托编号列表
	 */
	public ApiResult getLbyWtbhList();
}
