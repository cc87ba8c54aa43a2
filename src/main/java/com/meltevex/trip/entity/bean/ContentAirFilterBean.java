/*
 * One filter choice: a name to show, a group code in type and a checked flag. The setters assign
 * without checks, so type is not limited to the five listed codes, and selected starts as false.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;

/**
 * 航班筛选项。type: 1 起飞时间, 2 机场, 3 机型, 4 舱位, 5 航空公司。
 * Serializable, because the filter dialog snapshots the lists by serialization.
 */
public class ContentAirFilterBean implements Serializable {
    private String name;
    private int type;
    private boolean selected;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
