/*
 * Holds the data of one route search as a plain mutable bean: per-step coordinate maps and
 * distances, total distance and duration text, start and end names and coordinates, Icao codes,
 * place ids and several integer and string values. The constructor fills most fields, while ska,
 * o, v, c, b and the four place latitude and longitude fields are filled only by their setters.
 * Every getter and setter reads or writes its field directly with no checks, so lists are shared
 * by reference with the caller.
 */
package com.solvefen.Networking;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

public class SearchModel {

	 List<HashMap<String, Object>> step_coordinates;
	 List<Integer> 	step_distance;
	 /**
	  * start and end begin as empty strings, but the constructor always overwrites them with its
	  * arguments, so a null argument leaves them null; ska, o, v and c stay null until their
	  * setters run.
	  */
	 String total_distance, total_duration, start = "", end = "", ska, veh, o, v, c, startIcao, endIcao, startPlaceId, endPlaceId, simBackup;
	 /**
	  * b has no constructor parameter and stays 0 until setB is called; id is filled from the
	  * constructor's installSecs argument.
	  */
	 int b, sc, mem, id, subscriptionSecs;
	 LatLng startcoords, endcoords;
	 /**
	  * 999 lies outside both the latitude range of -90 to 90 and the longitude range of -180 to
	  * 180, so it cannot be a real coordinate; no constructor parameter sets these four, so they
	  * hold 999 until a setter is called.
	  */
	 double startPlaceLat = 999, startPlaceLng = 999, endPlaceLat = 999, endPlaceLng = 999; //999 if not received


	/**
	 * Stores each argument in the field of the same name, except installSecs, which goes into id;
	 * no argument is validated or copied.
	 */
	public SearchModel(List<HashMap<String, Object>> step_coordinates,
					   List<Integer> step_distance,
					   String total_distance,
					   String total_duration,
					   String start,
					   String end,
					   LatLng startcoords,
					   LatLng endcoords,
					   int sc,
					   String startIcao,
					   String endIcao,
					   String startPlaceId,
					   String endPlaceId,
					   int mem,
					   int installSecs,
					   String simBackup,
					   int subscriptionSecs,
					   String veh) {

		this.step_coordinates = step_coordinates;
		this.step_distance = step_distance;
		this.total_distance = total_distance;
		this.total_duration = total_duration;
		this.start = start;
		this.end = end;
		this.startcoords = startcoords;
		this.endcoords = endcoords;
		this.sc = sc;
		this.startIcao = startIcao;
		this.endIcao = endIcao;
		this.startPlaceId = startPlaceId;
		this.endPlaceId = endPlaceId;
		this.mem = mem;
		this.id = installSecs;
		this.simBackup = simBackup;
		this.subscriptionSecs = subscriptionSecs;
		this.veh = veh;
	}

	/**
	 * Returns the stored list itself, so changes made through it also change this model.
	 */
	public List<HashMap<String, Object>> getStep_coordinates() {
			return step_coordinates;
		}

		public void setStep_coordinates(
				List<HashMap<String, Object>> step_coordinates) {
			this.step_coordinates = step_coordinates;
		}

		public List<Integer> getStep_distance() {
			return step_distance;
		}

		public void setStep_distance(List<Integer> step_distance) {
			this.step_distance = step_distance;
		}

		public String getTotal_distance() {
			return total_distance;
		}

		public void setTotal_distance(String total_distance) {
			this.total_distance = total_distance;
		}

		public String getTotal_duration() {
			return total_duration;
		}

		public void setTotal_duration(String total_duration) {
			this.total_duration = total_duration;
		}

		public String getStart() {
			return start;
		}

		public void setStart(String start) {
			this.start = start;
		}

		public String getEnd() {
			return end;
		}

		public void setEnd(String end) {
			this.end = end;
		}

		public String getSka() {
			return ska;
		}

		public void setSka(String ska) {
			this.ska = ska;
		}

		public String getO() {
			return o;
		}

		public void setO(String o) {
			this.o = o;
		}

		public String getV() {
			return v;
		}

		public void setV(String v) {
			this.v = v;
		}

		public LatLng getStartcoords() {
			return startcoords;
		}

		public void setStartcoords(LatLng startcoords) {
			this.startcoords = startcoords;
		}

		public LatLng getEndcoords() {
			return endcoords;
		}

		public void setEndcoords(LatLng endcoords) {
			this.endcoords = endcoords;
		}

		public int getB() {
			return b;
		}

		public void setB(int b) {
			this.b = b;
		}

		public String getC() {
			return c;
		}

		public void setC(String c) {
			this.c = c;
		}

		public int getSc() {
			return sc;
		}

		public void setSc(int sc) {
			this.sc = sc;
		}

		public String getStartIcao() {
			return startIcao;
		}

		public void setStartIcao(String startIcao) {
			this.startIcao = startIcao;
		}

		public String getEndIcao() {
			return endIcao;
		}

		public void setEndIcao(String endIcao) {
			this.endIcao = endIcao;
		}
		public String getStartPlaceId() {
			return startPlaceId;
		}

		public void setStartPlaceId(String startPlaceId) {
			this.startPlaceId = startPlaceId;
		}
		public String getEndPlaceId() {
			return endPlaceId;
		}

		public void setEndPlaceId(String endPlaceId) {
			this.endPlaceId = endPlaceId;
		}

		/**
		 * Returns the installSecs value given to the constructor unless setId has replaced it.
		 */
		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

	public String getSimBackup() {
		return simBackup;
	}

	public void setSimBackup(String simBackup) {
		this.simBackup = simBackup;
	}

	public double getStartPlaceLat() {
		return startPlaceLat;
	}

	public void setStartPlaceLat(double startPlaceLat) {
		this.startPlaceLat = startPlaceLat;
	}

	public double getStartPlaceLng() {
		return startPlaceLng;
	}

	public void setStartPlaceLng(double startPlaceLng) {
		this.startPlaceLng = startPlaceLng;
	}

	public double getEndPlaceLat() {
	return endPlaceLat;
}

	public void setEndPlaceLat(double endPlaceLat) {
		this.endPlaceLat = endPlaceLat;
	}

	public double getEndPlaceLng() {
		return endPlaceLng;
	}

	public void setEndPlaceLng(double endPlaceLng) {
		this.endPlaceLng = endPlaceLng;
	}

	public int getSubscriptionSecs() {
		return subscriptionSecs;
	}

	public void setSubscriptionSecs(int subscriptionSecs) {
		this.subscriptionSecs = subscriptionSecs;
	}

		public int getMem() {
			return mem;
		}

		public void setMem(int mem) {
			this.mem = mem;
		}

		public String getVeh() {
			return veh;
		}

		public void setVeh(String veh) {
			this.veh = veh;
		}

	}
