/*
 * Extends the country record with a first letter, a pinyin string and a first-in-section flag, all
 * set by callers and returned unchanged, defaulting to null and false.
 */
package com.meltevex.trip.entity.vo;

import com.meltevex.trip.entity.dto.Country;

public class CountryVO extends Country {

	private boolean firstInSection;
	/**
	 * 国家名首字母
	 */
	private String firstLetter;
	private String pinyin;

	public String getFirstLetter() {
		return firstLetter;
	}

	public String getPinyin() {
		return pinyin;
	}

	public boolean isFirstInSection() {
		return firstInSection;
	}

	public void setFirstInSection(boolean firstInSection) {
		this.firstInSection = firstInSection;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
}
