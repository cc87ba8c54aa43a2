/*
 * Three independent strings with plain accessors: username carries the phone number, valicode the
 * code and password the new password. None is validated or required here.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

/**
 * user/resetpassword 请求体：手机号、验证码、新密码
 */
public class ReqResetPwd extends BaseEntity {
	private String username;
	private String valicode;
	private String password;

	public String getUsername() {
		return username;
	}

	public String getValicode() {
		return valicode;
	}

	public String getPassword() {
		return password;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setValicode(String valicode) {
		this.valicode = valicode;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
