/*
 * Holds an account balance as a double along with a name and two int codes, pay kind and status.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class Balance extends BaseEntity {
	/**
	 * The fields are public and also have setters, so they can change either way; Balance shares
	 * the class name.
	 */
	public double Balance;
	public String Name;
	public int PayKind;
	public int Status;

	public double getBalance() {
		return Balance;
	}

	public String getName() {
		return Name;
	}

	public int getPayKind() {
		return PayKind;
	}

	public int getStatus() {
		return Status;
	}

	public void setBalance(double balance) {
		Balance = balance;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPayKind(int payKind) {
		PayKind = payKind;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
