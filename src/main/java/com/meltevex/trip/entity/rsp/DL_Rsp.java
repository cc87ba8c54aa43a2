/*
 * Generic response that carries a data payload of type T, an integer error code and a message.
 */
package com.meltevex.trip.entity.rsp;

import app.util.StringUtils;

/**
 * DL返回
 */
public class DL_Rsp<T> extends BaseRsp 
{
	private T data;
	private Integer errcode;
	private String message;
	
	public T getData() {
		return data;
	}

	public Integer getErrcode() {
		return errcode;
	}

	public String getFailMessage() {
		// Returns message when it is not empty and otherwise falls back to the exception message.
		return !StringUtils.isEmpty(this.getMessage()) ? this.getMessage() : this.getExceptionMsg();
	}

	public String getMessage() {
		return message;
	}

	@Override
	public boolean isBizSuccess()
	{
		// A null errcode counts as failure. The null check runs first, so the comparison with 0
		// never unboxes null.
		return this.errcode != null && this.errcode == 0;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setErrcode(Integer errcode) {
		this.errcode = errcode;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
