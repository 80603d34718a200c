/*
 * Sends HTTP requests to a server whose base address is kept in the static URLDRAGON, which
 * useServer can replace from the settings. The postData overloads, and sendData which encodes text
 * as UTF-8 for them, send a POST and return the body of a 200 response decoded as UTF-8. They
 * share authenString: each response's non-blank Authorization header is stored there, and later
 * postData calls send it back. getData fetches an absolute URL with OkHttp, and sendRequest posts
 * one Java-serialized string and returns the reply text.
 */
package com.jalvonor.util;

import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.service.NetworkConnectionException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.commons.lang.StringUtils;

public class NetUtil {

	/**
	 * Base address read at call time by buildUrl, both postData(String) and postData(byte[],
	 * String), and sendRequest, so a useServer call changes where every later request goes.
	 */
	public static String URLDRAGON = "http://server.example:8080/app/";
	/**
	 * Stays null until a 200 response carries a non-blank Authorization header; it is static and
	 * shared by every caller without synchronization.
	 */
	public static String authenString = null;
	public static final String AUTHORIZATION_HEADER = "Authorization";

	/**
	 * Takes the server address of the settings (host and optional port) as URLDRAGON; without a
	 * host the default stays.
	 */
	public static void useServer(SystemConfigObject config) {
		if (StringUtils.isNotBlank(config.getServerIP())) {
			URLDRAGON = "http://" + config.getServerIP()
					+ (config.getServerPort() > 0 ? ":" + config.getServerPort() : "") + "/app/";
		}
	}

	/**
	 * The address of path under URLDRAGON, with one "/" between them.
	 */
	public static String buildUrl(String path) {
		return (URLDRAGON.endsWith("/") ? URLDRAGON : URLDRAGON + "/") + path;
	}

	/**
	 * Unlike the other methods, path here is a complete URL and URLDRAGON is not used; it allows
	 * 20 seconds to connect and 300 seconds to read.
	 */
	public static byte[] getData(String path) throws Exception {
		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(20, TimeUnit.SECONDS)
				.readTimeout(300, TimeUnit.SECONDS)
				.build();
		Request request = new Request.Builder().url(path).build();// client端发出请求
		// Returns the body bytes whatever the HTTP status is, and sends no Authorization header.
		return client.newCall(request).execute().body().bytes();
	}

	/**
	 * The text reaches the server as UTF-8 bytes through sendData and the three-argument postData,
	 * so no Content-Type header is set on this path.
	 */
	public static String postData(String data, String path)
			throws NetworkConnectionException {
		return sendData(data, path, URLDRAGON);
	}

	/**
	 * Unlike the three-argument overload, this one always targets URLDRAGON and labels the body as
	 * "text/html".
	 */
	public static String postData(byte[] data, String path)
			throws NetworkConnectionException {
		String httpPath = URLDRAGON;
		if (!httpPath.endsWith("/")) {
			httpPath = httpPath + "/";
		}
		String responeString = "";
		HttpURLConnection conn = null;
		OutputStream out = null;
		try {
			String fullPath = httpPath + path;
			URL url = new URL(fullPath);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/html");
			if (StringUtils.isNotBlank(authenString)) {
				conn.setRequestProperty(AUTHORIZATION_HEADER, authenString);
			}
			conn.setDoInput(true);
			conn.setDoOutput(true);

			out = conn.getOutputStream();
			out.write(data);
			out.flush();

			// Asking for the response code is what sends the request; only 200 is accepted, so 201
			// or 204 also end as a NetworkConnectionException.
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new NetworkConnectionException("请求url失败");
			} else {
				String authen = conn.getHeaderField(AUTHORIZATION_HEADER);
				if (StringUtils.isNotBlank(authen)) {
					// A blank or missing header leaves the stored value as it was, so the token
					// from an earlier reply is kept.
					authenString = authen;
				}
				InputStream inputStream = conn.getInputStream();
				// The whole body is read, with or without a Content-Length header (chunked), and
				// then decoded as UTF-8.
				byte[] datas = inputStream.readAllBytes();
				responeString = new String(datas, "UTF-8");
			}
		} catch (Exception e) {
			// Every failure, including the non-200 case thrown above, reaches the caller as a new
			// NetworkConnectionException that carries neither the message nor the cause.
			throw new NetworkConnectionException();
		} finally {
			if (null != out) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != conn) {
				conn.disconnect();
			}
		}
		return responeString;
	}

	/**
	 * baseUrl must be non-null: endsWith runs before the try, so a null escapes as a
	 * NullPointerException and not as a NetworkConnectionException.
	 */
	public static String postData(byte[] data, String path, String baseUrl)
			throws NetworkConnectionException {
		String httpPath = baseUrl;
		if (!httpPath.endsWith("/")) {
			httpPath = httpPath + "/";
		}
		String responeString = "";
		HttpURLConnection conn = null;
		OutputStream out = null;
		try {
			String fullPath = httpPath + path;
			URL url = new URL(fullPath);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			if (StringUtils.isNotBlank(authenString)) {
				conn.addRequestProperty(AUTHORIZATION_HEADER, authenString);
			}

			out = conn.getOutputStream();
			out.write(data);
			out.flush();

			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException("\ufffd\ufffd\ufffd\ufffdurl\u02a7\ufffd\ufffd");
			} else {
				String authen = conn.getHeaderField(AUTHORIZATION_HEADER);
				if (StringUtils.isNotBlank(authen)) {
					authenString = authen;
				}
				InputStream inputStream = conn.getInputStream();
				byte[] datas = inputStream.readAllBytes();
				responeString = new String(datas, "UTF-8");
			}
		} catch (Exception e) {
			throw new NetworkConnectionException();
		} finally {
			if (null != out) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != conn) {
				conn.disconnect();
			}
		}
		return responeString;
	}

	/**
	 * If UTF-8 encoding were unsupported, the bytes would stay null and the failure would only
	 * appear inside postData, where it is reported as a NetworkConnectionException.
	 */
	public static String sendData(String json, String path, String baseUrl)
			throws NetworkConnectionException {
		byte[] jsonBytes = null;
		try {
			jsonBytes = json.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return postData(jsonBytes, path, baseUrl);
	}

	/**
	 * Sends no Authorization header and never updates authenString; IOExceptions, including the
	 * one HttpURLConnection raises for an error status when the input stream is opened, reach the
	 * caller unchanged.
	 */
	public static String sendRequest(String path, String jsonData)
			throws IOException {
		HttpURLConnection con = null;
		BufferedReader in = null;
		StringBuffer results = null;
		results = new StringBuffer();
		try {
			// Always inserts "/", even when URLDRAGON already ends with one, which buildUrl
			// avoids.
			path = URLDRAGON + "/" + path;
			URL url = new URL(path);
			con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("POST"); // 以Post方式提交表单，字符文本默认post
			con.setDoOutput(true);
			con.setUseCaches(false);
			con.connect();

			OutputStream os = con.getOutputStream();
			// The body is a Java serialization stream header followed by writeUTF's two-byte
			// length and modified UTF-8 bytes, so the server must read it with
			// ObjectInputStream.readUTF; text longer than 65535 encoded bytes throws
			// UTFDataFormatException.
			ObjectOutputStream oos = new ObjectOutputStream(os);
			oos.writeUTF(jsonData);
			oos.flush();
			oos.close();

			in = new BufferedReader(new InputStreamReader(
					con.getInputStream(), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				// Lines are joined with no separator, so the line breaks of a multi-line reply are
				// lost.
				results.append(line);
			}

		} catch (MalformedURLException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (con != null) {
				con.disconnect();
			}
		}

		return results.toString();
	}
}
