/*
 * Login body that pairs the credentials with client details: registrationId, app version, device
 * and OS version. All six are plain strings set independently with no validation. Whoever builds
 * the request decides which ones are filled, and unset fields stay null.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

/**
 * user/login 请求体
 */
public class ReqLogin extends BaseEntity {
	private String username;
	private String password;
	private String registrationId;
	private String version;
	private String device;
	private String osversion;

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public String getVersion() {
		return version;
	}

	public String getDevice() {
		return device;
	}

	public String getOsversion() {
		return osversion;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setOsversion(String osversion) {
		this.osversion = osversion;
	}
}
