/*
 * Holds one row of a flight order list: order id, number and query key, creation date, passenger,
 * route city names, total as text, status names, and integer status and flag codes for approval,
 * change, return, sale and payment. Each field has a getter and setter that pass the value through
 * unchanged. Route detail is a list of nested SimSegments, each giving one leg's departure and
 * arrival points, city names, full times and a title. Nothing here computes or checks a value; the
 * integer codes carry no meaning inside this class.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class FlightOrderListItem extends BaseEntity {

    /**
     * Integer codes stay 0 when never set, so a 0 here cannot be told apart from a value that was
     * never supplied.
     */
    private int ApproveStatus;
    /**
     * ApprovedFlag is a String while ApproveStatus and IsApproved are ints; the three are stored
     * independently and nothing keeps them consistent.
     */
    private String ApprovedFlag;
    private String ArrivalCityName;
    private int ChangeStatus;
    private String DepartureCityName;
    /**
     * The Is* fields are ints, not booleans, so they can hold any integer rather than just two
     * states.
     */
    private int IsApproved;
    private int IsChange;
    private int IsReturn;
    private int IsSale;
    private String OrderBelong;
    private String OrderStatusDesc;
    private String OrderStatusName;
    /**
     * Underscored names are kept as written and the accessors follow them, as in getOrder_Id and
     * setOrder_Id, so renaming a field means renaming its accessors too.
     */
    private String Order_CreateDate;
    private String Order_Id;
    private String Order_Number;
    private String PassengerName;
    /**
     * PayMent and PaymentStatus are separate ints; no link between them is enforced.
     */
    private int PayMent;
    private int PaymentStatus;
    private String Pnr;
    private int ReturnStatus;
    private int SaleStatus;
    /**
     * The field shares its name with the nested SimSegments type; Java resolves the name by
     * context, so the declaration compiles. It is null until set, so code iterating it must handle
     * that.
     */
    private List<SimSegments> SimSegments;
    /**
     * Total is text; it is not parsed or summed here.
     */
    private String Total;
    private String TripKind;
    /**
     * qKey starts lowercase, so its accessors are getqKey and setqKey rather than getQKey.
     */
    private String qKey;

    public int getApproveStatus() {
        return ApproveStatus;
    }

    public String getApprovedFlag() {
        return ApprovedFlag;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public int getChangeStatus() {
        return ChangeStatus;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public int getIsApproved() {
        return IsApproved;
    }

    public int getIsChange() {
        return IsChange;
    }

    public int getIsReturn() {
        return IsReturn;
    }

    public int getIsSale() {
        return IsSale;
    }

    public String getOrderBelong() {
        return OrderBelong;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public String getOrderStatusName() {
        return OrderStatusName;
    }

    public String getOrder_CreateDate() {
        return Order_CreateDate;
    }

    public String getOrder_Id() {
        return Order_Id;
    }

    public String getOrder_Number() {
        return Order_Number;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public int getPayMent() {
        return PayMent;
    }

    public int getPaymentStatus() {
        return PaymentStatus;
    }

    public String getPnr() {
        return Pnr;
    }

    public int getReturnStatus() {
        return ReturnStatus;
    }

    public int getSaleStatus() {
        return SaleStatus;
    }

    public List<SimSegments> getSimSegments() {
        return SimSegments;
    }

    public String getTotal() {
        return Total;
    }

    public String getTripKind() {
        return TripKind;
    }

    public String getqKey() {
        return qKey;
    }

    public void setApproveStatus(int approveStatus) {
        ApproveStatus = approveStatus;
    }

    public void setApprovedFlag(String approvedFlag) {
        ApprovedFlag = approvedFlag;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public void setChangeStatus(int changeStatus) {
        ChangeStatus = changeStatus;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public void setIsApproved(int isApproved) {
        IsApproved = isApproved;
    }

    public void setIsChange(int isChange) {
        IsChange = isChange;
    }

    public void setIsReturn(int isReturn) {
        IsReturn = isReturn;
    }

    public void setIsSale(int isSale) {
        IsSale = isSale;
    }

    public void setOrderBelong(String orderBelong) {
        OrderBelong = orderBelong;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public void setOrderStatusName(String orderStatusName) {
        OrderStatusName = orderStatusName;
    }

    public void setOrder_CreateDate(String orderCreateDate) {
        Order_CreateDate = orderCreateDate;
    }

    public void setOrder_Id(String orderId) {
        Order_Id = orderId;
    }

    public void setOrder_Number(String orderNumber) {
        Order_Number = orderNumber;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public void setPayMent(int payMent) {
        PayMent = payMent;
    }

    public void setPaymentStatus(int paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public void setPnr(String pnr) {
        Pnr = pnr;
    }

    public void setReturnStatus(int returnStatus) {
        ReturnStatus = returnStatus;
    }

    public void setSaleStatus(int saleStatus) {
        SaleStatus = saleStatus;
    }

    public void setSimSegments(List<SimSegments> simSegments) {
        SimSegments = simSegments;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public void setTripKind(String tripKind) {
        TripKind = tripKind;
    }

    public void setqKey(String qKey) {
        this.qKey = qKey;
    }

    /**
     * Static nested class, so instances need no enclosing FlightOrderListItem; each leg's points,
     * city names and times are plain strings, and the times are not parsed into date types.
     */
    public static class SimSegments extends BaseEntity {
        private String Arrival;
        private String ArrivalCityName;
        private String ArriveFullTime;
        private String Departure;
        private String DepartureCityName;
        private String DepartureFullTime;
        private String Title;

        public String getArrival() {
            return Arrival;
        }

        public String getArrivalCityName() {
            return ArrivalCityName;
        }

        public String getArriveFullTime() {
            return ArriveFullTime;
        }

        public String getDeparture() {
            return Departure;
        }

        public String getDepartureCityName() {
            return DepartureCityName;
        }

        public String getDepartureFullTime() {
            return DepartureFullTime;
        }

        public String getTitle() {
            return Title;
        }

        public void setArrival(String arrival) {
            Arrival = arrival;
        }

        public void setArrivalCityName(String arrivalCityName) {
            ArrivalCityName = arrivalCityName;
        }

        public void setArriveFullTime(String arriveFullTime) {
            ArriveFullTime = arriveFullTime;
        }

        public void setDeparture(String departure) {
            Departure = departure;
        }

        public void setDepartureCityName(String departureCityName) {
            DepartureCityName = departureCityName;
        }

        public void setDepartureFullTime(String departureFullTime) {
            DepartureFullTime = departureFullTime;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
}
