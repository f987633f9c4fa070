package com.renvivo.pmp.bean;

/**
 *
 * 项目名称:PMPAPI
 * 类名称:PMPExceptionBean
 * 类描述:An error message, e.g. {"code":"-1002","msg":"session not found"}
 */
public class PMPExceptionBean {
	/**
	 * Error code
	 */
	private String code;
	/**
	 * Reason
	 */
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "code=" + code + " msg=" + msg;
	}
}
