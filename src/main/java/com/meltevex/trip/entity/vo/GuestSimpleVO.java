/*
 * Wraps a simple guest record with a first letter, a pinyin string and a first-in-section flag set
 * by callers. Equality and hashing depend on the wrapped guest alone.
 */
package com.meltevex.trip.entity.vo;

import com.meltevex.trip.entity.BaseEntity;
import com.meltevex.trip.entity.dto.GuestSimple;

import java.util.Objects;

public class GuestSimpleVO extends BaseEntity {

	private boolean firstInSection;
	/**
	 * 乘机人姓名首字母
	 */
	private String firstLetter;
	private GuestSimple guest;
	/**
	 * 拼音
	 */
	private String pinyin;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof GuestSimpleVO)) return false;
		GuestSimpleVO that = (GuestSimpleVO) o;
		return guest.equals(that.guest);
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public GuestSimple getGuest() {
		return guest;
	}

	public String getPinyin() {
		return pinyin;
	}

	@Override
	public int hashCode() {
		return Objects.hash(guest);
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

	public void setGuest(GuestSimple guest) {
		this.guest = guest;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
}
