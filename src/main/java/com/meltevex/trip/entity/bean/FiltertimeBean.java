/*
 * Mutable holder for two int range values, each with a plain getter and setter; both default to 0,
 * and nothing checks that the start bound is below the end bound.
 */
package com.meltevex.trip.entity.bean;

public class FiltertimeBean {
	private int endFlyTimeEndRange;
	private int startFlyTimeStartRange;

	public int getEndFlyTimeEndRange() {
		return endFlyTimeEndRange;
	}

	public int getStartFlyTimeStartRange() {
		return startFlyTimeStartRange;
	}

	public void setEndFlyTimeEndRange(int endFlyTimeEndRange) {
		this.endFlyTimeEndRange = endFlyTimeEndRange;
	}

	public void setStartFlyTimeStartRange(int startFlyTimeStartRange) {
		this.startFlyTimeStartRange = startFlyTimeStartRange;
	}
}
