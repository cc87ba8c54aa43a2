/*
 * Serializable holder for one rule; the setters store title and content as given, with no trimming
 * or null checks, and both stay null until set.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;

/**
 * 行李规定的一条：标题和内容
 */
public class AppLuggageDItemInfo implements Serializable {
	private String Title;
	private String Content;

	public String getTitle() {
		return Title;
	}

	public String getContent() {
		return Content;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setContent(String content) {
		Content = content;
	}
}
