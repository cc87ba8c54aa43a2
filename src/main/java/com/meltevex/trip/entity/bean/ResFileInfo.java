/*
 * Single-field entity; getPath returns whatever was set, or null until then.
 */
package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.BaseEntity;

/**
 * 上传后的一个文件，Path 为服务器上的路径
 */
public class ResFileInfo extends BaseEntity {
	private String Path;

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}
}
