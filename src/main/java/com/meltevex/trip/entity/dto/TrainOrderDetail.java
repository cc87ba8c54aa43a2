/*
 * Holds one train order's full detail as a mutable bean: order-level scalar fields, plus three
 * nested static types for rules, passengers and journey legs, each reached through a List field.
 * Nothing here computes, validates or links values; every getter returns its field as stored and
 * every setter overwrites it. Unset int fields read as 0, and unset String and List fields read as
 * null, so callers must null-check a list before iterating it. The nested types extend the same
 * BaseEntity as the outer class, so whatever that base supplies applies at every level.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

/**
 * Field names start with a capital letter or contain an underscore, while accessors are get/set
 * plus that name. A tool that binds by bean property derives names from the accessors (getOrder_Id
 * gives order_Id), and a tool that binds by field sees Order_Id. When renaming, keep the field and
 * both accessors in step.
 */
public class TrainOrderDetail extends BaseEntity {

    private String ApproveReason;
    private String ApproveResult;
    private String ApprovedFlag;
    private String ApproverId;
    private String ArrivalCityName;
    private String BillFrom;
    /**
     * Status values are plain ints with no range check. Nothing in the class ties them to the text
     * fields OrderStatusName and OrderStatusDesc, so a number and its text can disagree if they
     * are set separately.
     */
    private int ChangeStatus;
    private String ConsignorId;
    private String ConsignorName;
    private String DepartureCityName;
    private String Duration;
    private String OrderBelong;
    private String OrderStatusDesc;
    private String OrderStatusName;
    /**
     * Order_CreateDate and Duration are raw strings with no format parsed or enforced, so
     * comparing or sorting them needs parsing outside this class.
     */
    private String Order_CreateDate;
    private String Order_Id;
    private String Order_Number;
    /**
     * PayCommission and PayMent accept any int, including negatives. None of the amount fields is
     * derived from another, so changing one updates nothing else.
     */
    private int PayCommission;
    private int PayMent;
    private int PaymentStatus;
    private int ReturnStatus;
    private int SaleStatus;
    private String SubmitterId;
    private String SubmitterName;
    /**
     * Total is text here, while Passenger.Total is a double. Blank or non-numeric text is
     * accepted, and no sum of the passengers' totals is checked against it.
     */
    private String Total;
    private int Pay_type;
    private int ApproveStatus;
    /**
     * The Is* flags default to 0 when never set, and their setters accept any int, so nothing
     * limits them to 0 and 1. Passenger has its own four flags with the same names, and the class
     * does not keep the order-level and passenger-level values consistent.
     */
    private int IsApproved;
    private int IsChange;
    private int IsReturn;
    private int IsSale;
    /**
     * ChangeRules and ReturnRules share the Rules type. Only the list a Rules object sits in
     * separates the two kinds here; this class never reads its Kind value.
     */
    private List<Rules> ChangeRules;
    /**
     * Lists are stored and returned by reference. A caller that changes the list from
     * getPassengers changes this order's passengers, and a list passed to a setter stays shared
     * with whoever passed it.
     */
    private List<Passenger> Passengers;
    private List<Rules> ReturnRules;
    /**
     * This field has the same simple name as the nested class Segments. In type positions such as
     * List<Segments> the name means the class. In an expression such as Segments.x inside this
     * class, Java resolves it to the field, which obscures the class, so write
     * TrainOrderDetail.Segments there.
     */
    private List<Segments> Segments;

    public String getApproveReason() {
        return ApproveReason;
    }

    public String getApproveResult() {
        return ApproveResult;
    }

    public int getApproveStatus() {
        return ApproveStatus;
    }

    public String getApprovedFlag() {
        return ApprovedFlag;
    }

    public String getApproverId() {
        return ApproverId;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getBillFrom() {
        return BillFrom;
    }

    public List<Rules> getChangeRules() {
        return ChangeRules;
    }

    public int getChangeStatus() {
        return ChangeStatus;
    }

    public String getConsignorId() {
        return ConsignorId;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public String getDuration() {
        return Duration;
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

    public List<Passenger> getPassengers() {
        return Passengers;
    }

    public int getPayCommission() {
        return PayCommission;
    }

    public int getPayMent() {
        return PayMent;
    }

    public int getPay_type() {
        return Pay_type;
    }

    public int getPaymentStatus() {
        return PaymentStatus;
    }

    public List<Rules> getReturnRules() {
        return ReturnRules;
    }

    public int getReturnStatus() {
        return ReturnStatus;
    }

    public int getSaleStatus() {
        return SaleStatus;
    }

    public List<Segments> getSegments() {
        return Segments;
    }

    public String getSubmitterId() {
        return SubmitterId;
    }

    public String getSubmitterName() {
        return SubmitterName;
    }

    public String getTotal() {
        return Total;
    }

    /**
     * The parameter has exactly the field's name, so the this. qualifier is required; without it
     * the line would assign the parameter to itself and leave the field unchanged.
     */
    public void setApproveReason(String ApproveReason) {
        this.ApproveReason = ApproveReason;
    }

    public void setApproveResult(String ApproveResult) {
        this.ApproveResult = ApproveResult;
    }

    /**
     * The assignment works without this. only because the parameter's case differs from the
     * field's. If the parameter were renamed to ApproveStatus, the line would become a
     * self-assignment and the field would stay 0.
     */
    public void setApproveStatus(int approveStatus) {
        ApproveStatus = approveStatus;
    }

    public void setApprovedFlag(String ApprovedFlag) {
        this.ApprovedFlag = ApprovedFlag;
    }

    public void setApproverId(String ApproverId) {
        this.ApproverId = ApproverId;
    }

    public void setArrivalCityName(String ArrivalCityName) {
        this.ArrivalCityName = ArrivalCityName;
    }

    public void setBillFrom(String BillFrom) {
        this.BillFrom = BillFrom;
    }

    public void setChangeRules(List<Rules> ChangeRules) {
        this.ChangeRules = ChangeRules;
    }

    public void setChangeStatus(int ChangeStatus) {
        this.ChangeStatus = ChangeStatus;
    }

    public void setConsignorId(String ConsignorId) {
        this.ConsignorId = ConsignorId;
    }

    public void setConsignorName(String ConsignorName) {
        this.ConsignorName = ConsignorName;
    }

    public void setDepartureCityName(String DepartureCityName) {
        this.DepartureCityName = DepartureCityName;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    /**
     * This setter uses the same case-difference pattern as setApproveStatus. The bare name
     * resolves to the field only while the parameter stays lower-case.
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

    public void setPassengers(List<Passenger> Passengers) {
        this.Passengers = Passengers;
    }

    public void setPayCommission(int PayCommission) {
        this.PayCommission = PayCommission;
    }

    public void setPayMent(int PayMent) {
        this.PayMent = PayMent;
    }

    public void setPay_type(int Pay_type) {
        this.Pay_type = Pay_type;
    }

    public void setPaymentStatus(int PaymentStatus) {
        this.PaymentStatus = PaymentStatus;
    }

    public void setReturnRules(List<Rules> ReturnRules) {
        this.ReturnRules = ReturnRules;
    }

    public void setReturnStatus(int ReturnStatus) {
        this.ReturnStatus = ReturnStatus;
    }

    public void setSaleStatus(int SaleStatus) {
        this.SaleStatus = SaleStatus;
    }

    public void setSegments(List<Segments> Segments) {
        this.Segments = Segments;
    }

    public void setSubmitterId(String SubmitterId) {
        this.SubmitterId = SubmitterId;
    }

    public void setSubmitterName(String SubmitterName) {
        this.SubmitterName = SubmitterName;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    /**
     * Represents one person's ticket line, with its own fee breakdown held as doubles. Total is
     * stored as set and is not computed from Fare, ServiceFee, AgentFee or AppThirdServiceFee, so
     * changing a fee leaves Total unchanged.
     */
    public static class Passenger extends BaseEntity {

        /**
         * Amounts are binary doubles defaulting to 0.0. Adding 0.1 and 0.2 gives
         * 0.30000000000000004, so round before display and compare with a tolerance.
         */
        private double AgentFee;
        private double AppThirdServiceFee;
        private String ChangeStatusName;
        private double Fare;
        private int IsApproved;
        private int IsChange;
        private int IsReturn;
        private int IsSale;
        private String PassPortRemark;
        private String PassengerKind;
        private String ReturnStatusName;
        private double ServiceFee;
        private String ShowIDKind;
        /**
         * ShowIDKind, ShowIDNumber and ShowName are stored exactly as set, with no check of their
         * format or of each other.
         */
        private String ShowIDNumber;
        private String ShowName;
        private String TicketNo;
        private double Total;

        public double getAgentFee() {
            return AgentFee;
        }

        public double getAppThirdServiceFee() {
            return AppThirdServiceFee;
        }

        public String getChangeStatusName() {
            return ChangeStatusName;
        }

        public double getFare() {
            return Fare;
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

        public String getPassPortRemark() {
            return PassPortRemark;
        }

        public String getPassengerKind() {
            return PassengerKind;
        }

        public String getReturnStatusName() {
            return ReturnStatusName;
        }

        public double getServiceFee() {
            return ServiceFee;
        }

        public String getShowIDKind() {
            return ShowIDKind;
        }

        public String getShowIDNumber() {
            return ShowIDNumber;
        }

        public String getShowName() {
            return ShowName;
        }

        public String getTicketNo() {
            return TicketNo;
        }

        public double getTotal() {
            return Total;
        }

        public void setAgentFee(double AgentFee) {
            this.AgentFee = AgentFee;
        }

        public void setAppThirdServiceFee(double AppThirdServiceFee) {
            this.AppThirdServiceFee = AppThirdServiceFee;
        }

        public void setChangeStatusName(String ChangeStatusName) {
            this.ChangeStatusName = ChangeStatusName;
        }

        public void setFare(double Fare) {
            this.Fare = Fare;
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

        public void setPassPortRemark(String PassPortRemark) {
            this.PassPortRemark = PassPortRemark;
        }

        public void setPassengerKind(String PassengerKind) {
            this.PassengerKind = PassengerKind;
        }

        public void setReturnStatusName(String ReturnStatusName) {
            this.ReturnStatusName = ReturnStatusName;
        }

        public void setServiceFee(double ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        public void setShowIDKind(String ShowIDKind) {
            this.ShowIDKind = ShowIDKind;
        }

        public void setShowIDNumber(String ShowIDNumber) {
            this.ShowIDNumber = ShowIDNumber;
        }

        public void setShowName(String ShowName) {
            this.ShowName = ShowName;
        }

        public void setTicketNo(String TicketNo) {
            this.TicketNo = TicketNo;
        }

        public void setTotal(double Total) {
            this.Total = Total;
        }

    }

    /**
     * Holds a Title and Remark pair with an int Kind. Instances fill both the change-rule and
     * return-rule lists of the outer order.
     */
    public static class Rules extends BaseEntity{

        /**
         * Kind defaults to 0, so a rule whose Kind was never set cannot be told apart from one
         * explicitly set to 0.
         */
        private int Kind;
        private String Remark;
        private String Title;

        public int getKind() {
            return Kind;
        }

        public String getRemark() {
            return Remark;
        }

        public String getTitle() {
            return Title;
        }

        public void setKind(int Kind) {
            this.Kind = Kind;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }

    /**
     * Describes one leg of the journey as strings: departure and arrival codes, city names, full
     * times, plus Carrier, FlightNumber and Bunk. Nothing checks that departure precedes arrival
     * or that the legs in the outer list are in travel order.
     */
    public static class Segments extends BaseEntity{

        private String Arrival;
        /**
         * These city names repeat fields of the outer order. The two levels are set independently,
         * and the class neither copies nor compares them.
         */
        private String ArrivalCityName;
        private String ArriveFullTime;
        private String Bunk;
        private String Carrier;
        private String Departure;
        private String DepartureCityName;
        /**
         * Full times are unparsed text, so ordering legs by time means parsing these strings
         * first.
         */
        private String DepartureFullTime;
        private String FlightNumber;

        public String getArrival() {
            return Arrival;
        }

        public String getArrivalCityName() {
            return ArrivalCityName;
        }

        public String getArriveFullTime() {
            return ArriveFullTime;
        }

        public String getBunk() {
            return Bunk;
        }

        public String getCarrier() {
            return Carrier;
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

        public String getFlightNumber() {
            return FlightNumber;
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

        public void setBunk(String Bunk) {
            this.Bunk = Bunk;
        }

        public void setCarrier(String Carrier) {
            this.Carrier = Carrier;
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

        public void setFlightNumber(String FlightNumber) {
            this.FlightNumber = FlightNumber;
        }

    }
}
