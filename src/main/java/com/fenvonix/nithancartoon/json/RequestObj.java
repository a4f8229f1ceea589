package com.fenvonix.nithancartoon.json;

/**
 * One HTTP answer: the status as a decimal string and the body.
 */
public class RequestObj {
	public String resCode = "";
	public String content = "";

	public String getResCode() {
		return resCode;
	}

	public void setResCode(String resCode) {
		this.resCode = resCode;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
