/*
 * Carries a message to send: an int kind, a subject and content, plus a mobile number and an email
 * address as targets. Fields are public and the accessors read and write the same fields; nothing
 * here checks which target is filled for a given kind.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqSendTrip extends BaseEntity{
	public int Kind;
	public String Subject;
	public String Content;
	public String Mobile;
	public String Email;

	public String getContent() {
		return Content;
	}
	public String getEmail() {
		return Email;
	}
	public int getKind() {
		return Kind;
	}
	public String getMobile() {
		return Mobile;
	}
	public String getSubject() {
		return Subject;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setKind(int kind) {
		Kind = kind;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public void setSubject(String subject) {
		Subject = subject;
	}
}
