/*
 * Three string fields with plain accessors; besides the two passwords it carries valicode. The
 * setters store values unchecked, so any field may still be null when the body is used.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

/**
 * user/changepassword 请求体：password 为原密码，newpassword 为新密码
 */
public class ReqChangePwd extends BaseEntity {
	private String valicode;
	private String password;
	private String newpassword;

	public String getValicode() {
		return valicode;
	}

	public String getPassword() {
		return password;
	}

	public String getNewpassword() {
		return newpassword;
	}

	public void setValicode(String valicode) {
		this.valicode = valicode;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setNewpassword(String newpassword) {
		this.newpassword = newpassword;
	}
}
