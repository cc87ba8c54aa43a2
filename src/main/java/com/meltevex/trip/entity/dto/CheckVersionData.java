/*
 * Holds version-check data: platform, version text and description, an id, a download URL and an
 * int must-upgrade value.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class CheckVersionData extends BaseEntity{
	private String Platform;
	/**
	 * Only this field carries SerializedName, so Gson reads the JSON key DownloadUrl into this
	 * lower-camel field, while the other fields are matched by their own capitalized names.
	 */
	@SerializedName("DownloadUrl")
	private String downloadUrl;
	private int Id;
	/**
	 * IsMustUpgrade is an int rather than a boolean and stays 0 when no value is set.
	 */
	private int IsMustUpgrade;
	private String Version;
	private String VersionDescription;
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public int getId() {
		return Id;
	}
	public int getIsMustUpgrade() {
		return IsMustUpgrade;
	}
	public String getPlatform() {
		return Platform;
	}
	public String getVersion() {
		return Version;
	}
	public String getVersionDescription() {
		return VersionDescription;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setIsMustUpgrade(int isMustUpgrade) {
		IsMustUpgrade = isMustUpgrade;
	}
	public void setPlatform(String platform) {
		Platform = platform;
	}
	public void setVersion(String version) {
		Version = version;
	}
	public void setVersionDescription(String versionDescription) {
		VersionDescription = versionDescription;
	}
}
