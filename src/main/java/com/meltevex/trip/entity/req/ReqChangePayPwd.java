/*
 * Carries the three strings of a payment password change, password, paypassword and valicode, each
 * with a plain getter and setter and no checks here.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqChangePayPwd extends BaseEntity{
	private String password;
	private String paypassword;
	private String valicode;
	
	public String getPassword() {
		return password;
	}
	public String getPaypassword() {
		return paypassword;
	}
	public String getValicode() {
		return valicode;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPaypassword(String paypassword) {
		this.paypassword = paypassword;
	}
	public void setValicode(String valicode) {
		this.valicode = valicode;
	}
	

}
