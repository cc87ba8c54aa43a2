/*
 * Serializable holder for three rule lists: change rules, luggage rules and return rules. Each
 * list is stored and returned by reference and has no default, so a list that was never set reads
 * as null.
 */
package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.req.AppChangeRuleDInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;

import java.io.Serializable;
import java.util.List;

public class PolicyBean implements Serializable{
	private List<AppChangeRuleDInfo> changeRules;
	/**
	 * AppLuggageDInfo has no import, so it resolves from this same package, unlike the two rule
	 * types imported from the req package.
	 */
	private List<AppLuggageDInfo> luggageRules;
	private List<AppReturnRuleDInfo> returnRules;
	
	public List<AppChangeRuleDInfo> getChangeRules() {
		return changeRules;
	}
	public List<AppLuggageDInfo> getLuggageRules() {
		return luggageRules;
	}
	public List<AppReturnRuleDInfo> getReturnRules() {
		return returnRules;
	}
	public void setChangeRules(List<AppChangeRuleDInfo> changeRules) {
		this.changeRules = changeRules;
	}
	public void setLuggageRules(List<AppLuggageDInfo> luggageRules) {
		this.luggageRules = luggageRules;
	}
	public void setReturnRules(List<AppReturnRuleDInfo> returnRules) {
		this.returnRules = returnRules;
	}
	
}
