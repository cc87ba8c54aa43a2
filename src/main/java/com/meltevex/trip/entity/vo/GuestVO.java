/*
 * Wraps a full guest record with a first letter, a pinyin string and a first-in-section flag set
 * by callers. Unlike the simple guest wrapper, it declares no equals or hashCode of its own.
 */
package com.meltevex.trip.entity.vo;

import com.meltevex.trip.entity.BaseEntity;
import com.meltevex.trip.entity.dto.Guest;

public class GuestVO extends BaseEntity {

	private boolean firstInSection;
	/**
	 * 乘机人姓名首字母
	 */
	private String firstLetter;
	private Guest guest;
	/**
	 * 拼音
	 */
	private String pinyin;

	public String getFirstLetter() {
		return firstLetter;
	}

	public Guest getGuest() {
		return guest;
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

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
