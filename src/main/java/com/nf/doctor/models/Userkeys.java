/*
 * Serializable holder of three text values (balance, bloodsugar, blood) with getters, setters and
 * a readable toString.
 */
package com.nf.doctor.models;

import java.io.Serializable;

public class Userkeys implements Serializable{

	private String balance;

	private String bloodsugar;

	private String blood;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBloodsugar() {
		return bloodsugar;
	}

	public void setBloodsugar(String bloodsugar) {
		this.bloodsugar = bloodsugar;
	}

	public String getBlood() {
		return blood;
	}

	public void setBlood(String blood) {
		this.blood = blood;
	}

    /**
     * This is the only constructor, so no empty instance can be made; every field is set at
     * creation, though null is accepted.
     */
    public Userkeys(String balance, String bloodsugar, String blood) {
        this.balance = balance;
        this.bloodsugar = bloodsugar;
        this.blood = blood;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null shows as 'null'.
        return "Userkeys{" +
                "balance='" + balance + '\'' +
                ", bloodsugar='" + bloodsugar + '\'' +
                ", blood='" + blood + '\'' +
                '}';
    }
}
