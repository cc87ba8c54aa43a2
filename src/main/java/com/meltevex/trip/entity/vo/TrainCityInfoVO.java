/*
 * Extends the train city record with a first letter, a pinyin string and a first-in-section flag.
 * All three are plain stored values that callers fill in, defaulting to null and false.
 */
package com.meltevex.trip.entity.vo;

import com.meltevex.trip.entity.dto.TrainCityInfo;

public class TrainCityInfoVO extends TrainCityInfo {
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
