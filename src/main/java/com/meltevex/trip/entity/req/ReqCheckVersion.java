/*
 * One version string with plain accessors; its format is not checked here.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

/**
 * user/checkversion 请求体：当前版本号
 */
public class ReqCheckVersion extends BaseEntity {
	private String version;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
