/*
 * Builds a single-leg train search request; Gson writes its fields under the capitalised names
 * given by @SerializedName. The constructor fills one segment and one default passenger, so the
 * object can be serialised straight after construction.
 */
package com.meltevex.trip.entity.req;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QueryTrain {
	@SerializedName("Segments")
	private List<Segment> segments = new ArrayList<Segment>();
	@SerializedName("CompanyId")
	private String companyId;
	@SerializedName("Passengers")
	private List<Passenger> passengers;


	public QueryTrain(String originCityCode, String destinationCityCode, String departureDate, String companyId) {

		Segment segment = new Segment();
		segment.setOriginCityCode(originCityCode);
		segment.setDestinationCityCode(destinationCityCode);
		segment.setDepartureDate(departureDate);

		segments.add(segment);

		this.companyId = companyId;

		passengers = new ArrayList<>();

		// One Passenger with its own defaults is added, so the list holds exactly one entry after
		// construction.
		passengers.add(new Passenger());
	}

	public String getCompanyId() {
		return companyId;
	}

	public List<Passenger> getPassengers() {
		return passengers;
	}

	public List<Segment> getSegments() {
		return segments;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setPassengers(List<Passenger> passengers) {
		this.passengers = passengers;
	}

	public void setSegments(List<Segment> segments) {
		this.segments = segments;
	}
}
