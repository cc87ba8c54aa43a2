/*
 * Holds one row of a train order listing: a slimmer set of order fields than TrainOrderDetail, one
 * PassengerName string in place of passenger objects, and a list of SimSegments legs that carry a
 * Title rather than carrier or seat data. Like the detail bean, it only stores values. Unset ints
 * read 0, unset Strings and the list read null, and no code here converts between the two forms.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class TrainOrderListItem extends BaseEntity {

    /**
     * Status and flag ints accept any value with no range check, and nothing links them to the
     * OrderStatusName or OrderStatusDesc text.
     */
    private int ApproveStatus;
    private String ApprovedFlag;
    private String ArrivalCityName;
    private int ChangeStatus;
    private String DepartureCityName;
    private String OrderBelong;
    private String OrderStatusDesc;
    private String OrderStatusName;
    private String Order_CreateDate;
    private String Order_Id;
    private String Order_Number;
    /**
     * PassengerName is a single string, so several travellers on one order cannot be separated or
     * counted from this row.
     */
    private String PassengerName;
    private int PayMent;
    private int PaymentStatus;
    private int ReturnStatus;
    private int SaleStatus;
    /**
     * Total is text, as on the detail form; it is neither parsed nor checked here.
     */
    private String Total;
    private String TripKind;
    /**
     * qKey alone starts lower-case, and its accessors are getqKey and setqKey. Bean introspection
     * derives the property name qKey from them. Renaming them to getQKey and setQKey would change
     * the derived name to QKey, because a name whose first two letters are capitals is kept as is.
     */
    private String qKey;
    private int IsApproved;
    private int IsChange;
    private int IsReturn;
    private int IsSale;
    /**
     * This field has the same name as the nested class SimSegments. In expressions inside this
     * class the name resolves to the field, so write TrainOrderListItem.SimSegments when the class
     * is meant. The list is stored and returned by reference, not copied.
     */
    private List<SimSegments> SimSegments;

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

    public void setApproveStatus(int ApproveStatus) {
        this.ApproveStatus = ApproveStatus;
    }

    public void setApprovedFlag(String ApprovedFlag) {
        this.ApprovedFlag = ApprovedFlag;
    }

    public void setArrivalCityName(String ArrivalCityName) {
        this.ArrivalCityName = ArrivalCityName;
    }

    public void setChangeStatus(int ChangeStatus) {
        this.ChangeStatus = ChangeStatus;
    }

    public void setDepartureCityName(String DepartureCityName) {
        this.DepartureCityName = DepartureCityName;
    }

    /**
     * The unqualified assignment relies on the parameter's lower-case spelling. Renaming the
     * parameter to IsApproved would turn the line into a self-assignment.
     */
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

    public void setOrderBelong(String OrderBelong) {
        this.OrderBelong = OrderBelong;
    }

    public void setOrderStatusDesc(String OrderStatusDesc) {
        this.OrderStatusDesc = OrderStatusDesc;
    }

    public void setOrderStatusName(String OrderStatusName) {
        this.OrderStatusName = OrderStatusName;
    }

    public void setOrder_CreateDate(String Order_CreateDate) {
        this.Order_CreateDate = Order_CreateDate;
    }

    public void setOrder_Id(String Order_Id) {
        this.Order_Id = Order_Id;
    }

    public void setOrder_Number(String Order_Number) {
        this.Order_Number = Order_Number;
    }

    public void setPassengerName(String PassengerName) {
        this.PassengerName = PassengerName;
    }

    public void setPayMent(int PayMent) {
        this.PayMent = PayMent;
    }

    public void setPaymentStatus(int PaymentStatus) {
        this.PaymentStatus = PaymentStatus;
    }

    public void setReturnStatus(int ReturnStatus) {
        this.ReturnStatus = ReturnStatus;
    }

    public void setSaleStatus(int SaleStatus) {
        this.SaleStatus = SaleStatus;
    }

    public void setSimSegments(List<SimSegments> SimSegments) {
        this.SimSegments = SimSegments;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public void setTripKind(String TripKind) {
        this.TripKind = TripKind;
    }

    public void setqKey(String qKey) {
        this.qKey = qKey;
    }

    /**
     * Describes a short leg as raw text: codes, city names, full times and a Title. Nothing orders
     * the legs or checks that their times are consistent.
     */
    public static class SimSegments extends BaseEntity{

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

        public void setArrival(String Arrival) {
            this.Arrival = Arrival;
        }

        public void setArrivalCityName(String ArrivalCityName) {
            this.ArrivalCityName = ArrivalCityName;
        }

        public void setArriveFullTime(String ArriveFullTime) {
            this.ArriveFullTime = ArriveFullTime;
        }

        public void setDeparture(String Departure) {
            this.Departure = Departure;
        }

        public void setDepartureCityName(String DepartureCityName) {
            this.DepartureCityName = DepartureCityName;
        }

        public void setDepartureFullTime(String DepartureFullTime) {
            this.DepartureFullTime = DepartureFullTime;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
