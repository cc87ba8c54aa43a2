/*
 * Base for responses. Each subclass decides business success through isBizSuccess, while
 * hasException returns true whenever StringUtils.isEmpty reports exceptionMsg as not empty,
 * whatever that success flag says.
 */
package com.meltevex.trip.entity.rsp;

import com.meltevex.trip.entity.BaseEntity;

import app.util.StringUtils;

/**
 * 返回基类
 */
public abstract class BaseRsp extends BaseEntity
{
	/** 正常处理 */
	public abstract boolean isBizSuccess();
	
	/** 异常信息 */
	public String exceptionMsg;
	
	public String getExceptionMsg() {
		return exceptionMsg;
	}

	public boolean hasException()
	{
		return !StringUtils.isEmpty(this.exceptionMsg);
	}

	public void setExceptionMsg(String exceptionMsg) {
		this.exceptionMsg = exceptionMsg;
	}

}
