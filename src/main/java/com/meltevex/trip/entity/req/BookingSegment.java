/*
 * Describes one flight segment with thirteen string fields: carrier and flight number, origin and
 * destination with their city codes, departure and arrival dates, equipment type, booking code,
 * RPH and two share-code fields. It is the element type of AppBookingReqInfo's segments and of the
 * original and changed segment lists in the change and return requests, so a change here reshapes
 * all those payloads. Dates stay unparsed strings, so no format, and no order between departure
 * and arrival, is enforced.
 */
package com.meltevex.trip.entity.req;

public class BookingSegment {
    private String AirEquipType;
    /**
     * Held as text. Comparing two such dates as strings orders them correctly only if both use the
     * same fixed-width format.
     */
    private String ArrivalDate;
    private String BookCode;
    private String Carrier;
    private String DepartureDate;
    private String Destination;
    private String DestinationCityCode;
    private String FlightNumber;
    private String Origin;
    private String OriginCityCode;
    private String RPH;
    private String ShareCode;
    /**
     * A string rather than a boolean, so any value is accepted.
     */
    private String ShareCodeFlag;

    public String getAirEquipType() {
        return AirEquipType;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getBookCode() {
        return BookCode;
    }

    public String getCarrier() {
        return Carrier;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getDestination() {
        return Destination;
    }

    public String getDestinationCityCode() {
        return DestinationCityCode;
    }

    public String getFlightNumber() {
        return FlightNumber;
    }

    public String getOrigin() {
        return Origin;
    }

    public String getOriginCityCode() {
        return OriginCityCode;
    }

    public String getRPH() {
        return RPH;
    }

    public String getShareCode() {
        return ShareCode;
    }

    public String getShareCodeFlag() {
        return ShareCodeFlag;
    }

    public void setAirEquipType(String airEquipType) {
        AirEquipType = airEquipType;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setBookCode(String bookCode) {
        BookCode = bookCode;
    }

    public void setCarrier(String carrier) {
        Carrier = carrier;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setDestinationCityCode(String destinationCityCode) {
        DestinationCityCode = destinationCityCode;
    }

    public void setFlightNumber(String flightNumber) {
        FlightNumber = flightNumber;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public void setOriginCityCode(String originCityCode) {
        OriginCityCode = originCityCode;
    }

    /**
     * The parameter matches the field name, so this. is required; the other setters avoid it with
     * lowercase parameters.
     */
    public void setRPH(String RPH) {
        this.RPH = RPH;
    }

    public void setShareCode(String shareCode) {
        ShareCode = shareCode;
    }

    public void setShareCodeFlag(String shareCodeFlag) {
        ShareCodeFlag = shareCodeFlag;
    }

}
