/*
 * Sends the three server requests defined by RequestService. Each one posts form parameters to a
 * server path with NetUtil.postData. If that throws NetworkConnectionException, the method returns
 * ApiResult.failedResult with the exception's message. Otherwise the reply is parsed as JSON, its
 * "successful" and "msg" fields are copied into a new ApiResult, and only on success is "data"
 * converted into objects and set as the result data. Login also writes the returned token into the
 * static NetUtil.authenString, which is state shared with NetUtil.
 */
package com.jalvonor.service;

import com.jalvonor.object.ApiResult;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.User;
import com.jalvonor.util.NetUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求接口实现类
 * 
 */
public class DefaultRequestService implements RequestService {

	/**
	 * Builds a User from the reply's data object. getString and getLong throw JSONException when
	 * any of the five fields is missing, and that exception reaches the caller.
	 */
	@Override
	public ApiResult login(String userName, String pass) {
		// The values are form-encoded (UTF-8), so an "&" or "=" in the name or password stays in
		// its field.
		String param = "&user=" + URLEncoder.encode(userName, StandardCharsets.UTF_8) + "&passwd="
				+ URLEncoder.encode(pass, StandardCharsets.UTF_8);
		String value = null;
		try {   
			value = NetUtil.postData(param, "api/public/login.htm");
		} catch (NetworkConnectionException e) {
			return ApiResult.failedResult(e.getMessage());
		}
		
		// A reply that is not a JSON object makes this constructor throw JSONException, which is
		// not caught here.
		JSONObject jsobj = new JSONObject(value);
		ApiResult result = new ApiResult();
		// optBoolean gives false when "successful" is absent, so such a reply counts as a failure
		// and "data" is never read.
		result.setSuccessful(jsobj.optBoolean("successful"));
		result.setMsg(jsobj.optString("msg"));
		if (result.isSuccessful()) {
			User user = new User();
			JSONObject data = jsobj.getJSONObject("data");
			user.setUserAccount(data.getString("userAccount"));
			user.setUserName(data.getString("userName"));
			user.setCustomId(data.getLong("customId"));
			user.setUserId(data.getLong("userId"));
			user.setWtbh(data.getString("wtbh"));
			// The password comes from the argument, not from the reply.
			user.setUserPass(pass);
			// optString yields "" when the reply has no token, and that empty value still replaces
			// any earlier token.
			NetUtil.authenString = data.optString("token");
			
			result.setData(user);
		}
		return result;
	}

	@Override
	public ApiResult getLbyGoujianByWtbh(String wtbh) {
		String param = "wtbh=" + wtbh;
		String value = null;
		try {
			value = NetUtil.postData(param, "api/lby_querygj.htm");
		} catch (NetworkConnectionException e) {
			return ApiResult.failedResult(e.getMessage());
		}
		
		JSONObject jsobj = new JSONObject(value);
		ApiResult result = new ApiResult();
		result.setSuccessful(jsobj.optBoolean("successful"));
		result.setMsg(jsobj.optString("msg"));
		if (result.isSuccessful()) {
			JSONArray array = jsobj.optJSONArray("data");
			// The list is attached to the result before it is filled, so a successful reply
			// without a "data" array still yields an empty list.
			List<GoujianObject> _goujianList = new ArrayList<GoujianObject>();
			result.setData(_goujianList);
			
			if (array != null) {
				for (int i=0; i<array.length(); i++) {
					JSONObject goujianObj = array.getJSONObject(i);
					GoujianObject goujianObject = new GoujianObject();
					// Fields read with getInt or getString must be present, or JSONException is
					// thrown. Fields read with opt* fall back to "" when absent.
					goujianObject.setId(goujianObj.getInt("id"));
					
					goujianObject.setGongchengmingcheng(goujianObj.optString("gcmc"));
					goujianObject.setWeituobianhao(goujianObj.getString("wtbh"));
					goujianObject.setMingcheng(goujianObj.getString("gjmc"));
					goujianObject.setShejihoudu(goujianObj.getInt("sjhd"));
					goujianObject.setZuidazhi(goujianObj.getInt("zdhd"));
					goujianObject.setZuixiaozhi(goujianObj.getInt("zxhd"));
					goujianObject.setPingjunhoudu(goujianObj.getInt("pjhd"));
					goujianObject.setHegelu(goujianObj.getString("hgl"));					
					if (GoujianObject.gjlxDict.get(goujianObj.getString("gjlx")) == null) {
						System.out.println("");
					}
					
					// The "gjlx" code is translated through the static GoujianObject.gjlxDict map.
					// A code not in the map gives a null type.
					goujianObject.setGoujianType(GoujianObject.gjlxDict.get(goujianObj.getString("gjlx")));
										
					// optString returns "" rather than null when the field is absent. A longer
					// value keeps only its first ten characters, so a 19-character string is cut
					// to 10.
					String cjsj = goujianObj.optString("cjsjStr");
					if (cjsj != null && cjsj.length() > 10) {
						cjsj = cjsj.substring(0, 10);
					}
					goujianObject.setJiancheriqi(cjsj);
					goujianObject.setLouhao(goujianObj.optString("lh"));
					goujianObject.setDanyuanhao(goujianObj.optString("dyh"));
					goujianObject.setLouceng(goujianObj.optString("lc"));
					
					// getJSONArray throws when "cequs" is missing, so each member needs a point
					// array, though it may be empty.
					JSONArray cedianArray = goujianObj.getJSONArray("cequs");
					if (cedianArray != null) {
						goujianObject.setCeidianObjects(new ArrayList<CeiDianObject>(cedianArray.length()));
						for (int j=0; j<cedianArray.length(); j++) {
							CeiDianObject ceidianObj = new CeiDianObject();
							JSONObject cedianobj = cedianArray.getJSONObject(j);
							ceidianObj.setPiancha(cedianobj.getInt("pc"));
							// xdpc is read as an int and stored as its decimal text, so 3 becomes
							// "3".
							ceidianObj.setXiangduipancha(String.valueOf(cedianobj.getInt("xdpc")));
							ceidianObj.setCeidianhao(cedianobj.optString("cdbh"));
							// The index is the point's position in the array, written as text
							// starting at "0".
							ceidianObj.setIndex(String.valueOf(j));
							ceidianObj.setHouduzhi(cedianobj.getInt("hd"));
							// A point is marked qualified when "hg" is 0. optInt also returns 0
							// when "hg" is absent, so a missing flag counts as qualified.
							ceidianObj.setHege(0 == cedianobj.optInt("hg"));
							goujianObject.getCeidianObjects().add(ceidianObj);
						}
					}					
					_goujianList.add(goujianObject);
				}
			}
			
		}
		
		return result;
	}

	@Override
	public ApiResult getLbyWtbhList() {
		String value = null;
		try {
			// No parameters are sent. Each element of the reply's data is read below as a
			// two-element array.
			value = NetUtil.postData("", "api/lby_querywtbh.htm");
		} catch (NetworkConnectionException e) {
			return ApiResult.failedResult(e.getMessage());
		}
		JSONObject jsobj = new JSONObject(value);
		ApiResult result = new ApiResult();
		result.setSuccessful(jsobj.optBoolean("successful"));
		result.setMsg(jsobj.optString("msg"));
		if (result.isSuccessful()) {
			
			JSONArray array = jsobj.optJSONArray("data");
			ArrayList<Object[]> _list = new ArrayList<Object[]>();
			
			// Each row [text, number] becomes Object[]{String, Integer}, so ["A1", 4] gives {"A1",
			// 4}. A row with fewer than two entries throws JSONException.
			for (int i=0; i<array.length(); i++) {
				JSONArray obj = array.getJSONArray(i);
				_list.add(new Object[] {obj.getString(0), obj.getInt(1)});
			}
			
			result.setData(_list);
		}
		return result;
	}

}
