/*
 * Immutable pair: both fields are set once in the constructor and have no setters, and either may
 * be null.
 */
package com.meltevex.trip.entity.vo;

/**
 * 订单筛选项：显示名称和提交的值（状态码或月份范围，如 "0"、"-2"、"3M"）
 */
public class OrderFilterOption {

	private String name;
	private String value;

	public OrderFilterOption(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
