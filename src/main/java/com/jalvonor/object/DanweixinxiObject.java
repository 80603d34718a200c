/*
 * Plain serializable holder of ten text fields; Lombok @Data generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.jalvonor.object;

import java.io.Serializable;

import lombok.Data;

/**
 * The testing unit's details printed on the reports (单位信息).
 */
@Data
public class DanweixinxiObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String jianceidanwei;
	private String danweidizhi;
	private String youzhengbianma;
	private String lianxidianhua;
	private String jiandudianhua;
	private String jiandudanwei;
	private String jiliangrenzhengbianhao;
	private String tujianyijizhizhizhenghao;
	private String renkehao;
	private String jiliangrenzhengtou;
}
