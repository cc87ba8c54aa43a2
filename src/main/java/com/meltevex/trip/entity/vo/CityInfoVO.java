/*
 * Extends the city record with three values, a first letter, a pinyin string and a
 * first-in-section flag, which are stored and returned unchanged; they stay null and false until a
 * caller sets them.
 */
package com.meltevex.trip.entity.vo;

import com.meltevex.trip.entity.dto.CityInfo;

public class CityInfoVO extends CityInfo {

	private boolean firstInSection;
	/**
	 * 城市名称首字母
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
