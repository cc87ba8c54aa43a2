/*
 * Single string with plain accessors, stored unchecked and null until set.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

/**
 * user/sendvalicode 请求体：手机号放在 username
 */
public class ReqValidCode extends BaseEntity {
	private String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
