/*
 * Eight String fields for a gym's facilities, from wifi to toiletries, each with a plain getter
 * and setter and no other logic.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime computes one from the class
 * shape. Adding, removing or renaming a field changes it and stops older serialized copies from
 * reading back.
 */
public class ServiceBean implements Serializable {
	/**
	 * Every field is a String that stays null until set. There is no toString, so printing this
	 * bean shows only Object's class name and hash.
	 */
	private String freewifi;// 免费wifi

	private String danceroom;// 舞蹈房

	private String pm2_5;// pm2_5

	private String parking;// 停车场

	private String pool;// 游泳池

	private String locker;// 储物柜

	private String shower;// 浴室

	private String toiletry;// 洗漱用品

	public String getPool() {
		return pool;
	}

	public void setPool(String pool) {
		this.pool = pool;
	}

	public String getDanceroom() {
		return danceroom;
	}

	public void setDanceroom(String danceroom) {
		this.danceroom = danceroom;
	}

	public String getLocker() {
		return locker;
	}

	public void setLocker(String locker) {
		this.locker = locker;
	}

	public String getShower() {
		return shower;
	}

	public void setShower(String shower) {
		this.shower = shower;
	}

	public String getToiletry() {
		return toiletry;
	}

	public void setToiletry(String toiletry) {
		this.toiletry = toiletry;
	}

	public String getFreewifi() {
		return freewifi;
	}

	public void setFreewifi(String freewifi) {
		this.freewifi = freewifi;
	}

	public String getParking() {
		return parking;
	}

	public void setParking(String parking) {
		this.parking = parking;
	}

	public String getPm2_5() {
		return pm2_5;
	}

	public void setPm2_5(String pm2_5) {
		this.pm2_5 = pm2_5;
	}

}
