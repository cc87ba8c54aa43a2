/*
 * Holds one guest record as a flat set of fields, each with a plain getter and setter that store
 * and return values exactly as given, with no validation, conversion or cross-checking. Strings
 * and lists default to null and ints to 0, so an unset number cannot be told apart from a real 0.
 * Related values kept in several fields are never synchronised by this class; whoever fills it
 * keeps them consistent.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is implemented without a declared serialVersionUID, so Java computes one from the
 * class shape. Adding, removing or retyping a field makes previously serialized instances fail to
 * deserialize. Java serialization also records fields by these exact capitalised names, so
 * renaming one has the same effect.
 */
public class AgentCompanyGuestInfo implements Serializable {

    /**
     * Id is an int while GuestId, CompanyId and BusinessGuid are Strings; the class links none of
     * them, and Id reads 0 when never set.
     */
    private int Id;
    private String GuestId;
    private String PersonEmail;
    private String PersonMobile;
    private String PersonRemark;
    private String BusinessGuid;
    private String SeqName;
    private String CostCenter;
    private String CompanyName;
    private String PassPortIssuer;
    private String PassengerNameCH;
    private String PassengerNameEN;
    /**
     * DateOfBirth, Created, Updated and every field ending in InvalidDate are plain Strings.
     * Nothing parses or checks a format, so comparing or sorting them depends entirely on the text
     * that was stored.
     */
    private String DateOfBirth;
    /**
     * Sex and SexName are written separately by setSex and setSexName; changing one leaves the
     * other as it was.
     */
    private int Sex;
    private String SexName;
    private String PassengerKind;
    private String IDCard;
    /**
     * Each travel document is an id String plus an InvalidDate String, set independently. The
     * permanent-residence pair is split: its id is declared with the others, but
     * PermanentResidenceForeignersInvalidDate sits further down, so both places need changes when
     * a document type is added.
     */
    private String PassPortId;
    private String PassPortCountry;
    private String PassPortInvalidDate;
    private String TaiwanPassId;
    private String TaiwanPassInvalidDate;
    private String HongKongMacaoPassId;
    private String HongKongMacaoPassInvalidDate;
    private String HongKongMacaoHomecomeId;
    private String HongKongMacaoHomecomeInvalidDate;
    private String TaiwanCompatriotsId;
    private String TaiwanCompatriotsInvalidDate;
    private String PermanentResidenceForeignersId;
    /**
     * MealPreferencecodeRemark has a lowercase c in the field and both accessors, unlike
     * SeatPreferenceCodeRemark; code or mappers matching by name must use this exact spelling.
     */
    private String MealPreferencecodeRemark;
    private String MealPreferenceCode;
    private String SeatPreferenceCodeRemark;
    private String SeatPreferenceCode;
    /**
     * ShowName, ShowIDKind and ShowIDNumber are stored values, not derived from the name or
     * document fields, so they match those fields only if the producer filled them that way.
     */
    private String ShowName;
    private String ShowIDKind;
    private String ShowIDNumber;
    /**
     * SeqId and Status are ints with no range check; SeqName is a separate String not tied to
     * SeqId.
     */
    private int SeqId;
    private int Status;
    private String Creater;
    private String Updater;
    /**
     * Creater, Updater, Created and Updated are plain Strings; no setter stamps them
     * automatically.
     */
    private String Created;
    private String Updated;
    private String CompanyId;
    /**
     * Policy and price rules appear in several shapes. TravelPolicyId, PriceRuleId and
     * TrainPriceRuleId are single ints, TravelPolicy and PriceRule are lists of Integer, and
     * TravelPolicyDomestic and TravelPolicyInternational are Strings. Each has its own setter and
     * none updates another, so setting TravelPolicy to [3, 5] leaves TravelPolicyId unchanged.
     */
    private int TravelPolicyId;
    private String PermanentResidenceForeignersInvalidDate;
    private int PriceRuleId;
    /**
     * AllowLogin is an int, not a boolean; any value is accepted and 0 is returned when unset.
     */
    private int AllowLogin;
    private String PassPortRemark;
    private String EmailLanguage;
    private String ApprovalRulesDomestic;
    private String TravelPolicyDomestic;
    private String FlightSortBy;
    private String ApprovalRulesInternational;
    private String TravelPolicyInternational;
    private int TrainPriceRuleId;
    /**
     * Both lists start null, not empty, so callers must check for null before iterating.
     */
    private List<Integer> PriceRule;
    private List<Integer> TravelPolicy;

    public int getId() {
        return Id;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getPersonEmail() {
        return PersonEmail;
    }

    public String getPersonMobile() {
        return PersonMobile;
    }

    public String getPersonRemark() {
        return PersonRemark;
    }

    public String getBusinessGuid() {
        return BusinessGuid;
    }

    public String getSeqName() {
        return SeqName;
    }

    public String getCostCenter() {
        return CostCenter;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getPassPortIssuer() {
        return PassPortIssuer;
    }

    public String getPassengerNameCH() {
        return PassengerNameCH;
    }

    public String getPassengerNameEN() {
        return PassengerNameEN;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public int getSex() {
        return Sex;
    }

    public String getSexName() {
        return SexName;
    }

    public String getPassengerKind() {
        return PassengerKind;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getPassPortId() {
        return PassPortId;
    }

    public String getPassPortCountry() {
        return PassPortCountry;
    }

    public String getPassPortInvalidDate() {
        return PassPortInvalidDate;
    }

    public String getTaiwanPassId() {
        return TaiwanPassId;
    }

    public String getTaiwanPassInvalidDate() {
        return TaiwanPassInvalidDate;
    }

    public String getHongKongMacaoPassId() {
        return HongKongMacaoPassId;
    }

    public String getHongKongMacaoPassInvalidDate() {
        return HongKongMacaoPassInvalidDate;
    }

    public String getHongKongMacaoHomecomeId() {
        return HongKongMacaoHomecomeId;
    }

    public String getHongKongMacaoHomecomeInvalidDate() {
        return HongKongMacaoHomecomeInvalidDate;
    }

    public String getTaiwanCompatriotsId() {
        return TaiwanCompatriotsId;
    }

    public String getTaiwanCompatriotsInvalidDate() {
        return TaiwanCompatriotsInvalidDate;
    }

    public String getPermanentResidenceForeignersId() {
        return PermanentResidenceForeignersId;
    }

    public String getMealPreferencecodeRemark() {
        return MealPreferencecodeRemark;
    }

    public String getMealPreferenceCode() {
        return MealPreferenceCode;
    }

    public String getSeatPreferenceCodeRemark() {
        return SeatPreferenceCodeRemark;
    }

    public String getSeatPreferenceCode() {
        return SeatPreferenceCode;
    }

    public String getShowName() {
        return ShowName;
    }

    public String getShowIDKind() {
        return ShowIDKind;
    }

    public String getShowIDNumber() {
        return ShowIDNumber;
    }

    public int getSeqId() {
        return SeqId;
    }

    public int getStatus() {
        return Status;
    }

    public String getCreater() {
        return Creater;
    }

    public String getUpdater() {
        return Updater;
    }

    public String getCreated() {
        return Created;
    }

    public String getUpdated() {
        return Updated;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public int getTravelPolicyId() {
        return TravelPolicyId;
    }

    public String getPermanentResidenceForeignersInvalidDate() {
        return PermanentResidenceForeignersInvalidDate;
    }

    public int getPriceRuleId() {
        return PriceRuleId;
    }

    public int getAllowLogin() {
        return AllowLogin;
    }

    public String getPassPortRemark() {
        return PassPortRemark;
    }

    public String getEmailLanguage() {
        return EmailLanguage;
    }

    public String getApprovalRulesDomestic() {
        return ApprovalRulesDomestic;
    }

    public String getTravelPolicyDomestic() {
        return TravelPolicyDomestic;
    }

    public String getFlightSortBy() {
        return FlightSortBy;
    }

    public String getApprovalRulesInternational() {
        return ApprovalRulesInternational;
    }

    public String getTravelPolicyInternational() {
        return TravelPolicyInternational;
    }

    public int getTrainPriceRuleId() {
        return TrainPriceRuleId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object; it is null
     * until setPriceRule is given a list.
     */
    public List<Integer> getPriceRule() {
        return PriceRule;
    }

    public List<Integer> getTravelPolicy() {
        return TravelPolicy;
    }

    /**
     * Setters do no null or range checks; for example setId(-1) or setGuestId(null) is stored and
     * later returned as is.
     */
    public void setId(int id) {
        Id = id;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setPersonEmail(String personEmail) {
        PersonEmail = personEmail;
    }

    public void setPersonMobile(String personMobile) {
        PersonMobile = personMobile;
    }

    public void setPersonRemark(String personRemark) {
        PersonRemark = personRemark;
    }

    public void setBusinessGuid(String businessGuid) {
        BusinessGuid = businessGuid;
    }

    public void setSeqName(String seqName) {
        SeqName = seqName;
    }

    public void setCostCenter(String costCenter) {
        CostCenter = costCenter;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setPassPortIssuer(String passPortIssuer) {
        PassPortIssuer = passPortIssuer;
    }

    public void setPassengerNameCH(String passengerNameCH) {
        PassengerNameCH = passengerNameCH;
    }

    public void setPassengerNameEN(String passengerNameEN) {
        PassengerNameEN = passengerNameEN;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public void setSexName(String sexName) {
        SexName = sexName;
    }

    public void setPassengerKind(String passengerKind) {
        PassengerKind = passengerKind;
    }

    public void setIDCard(String IDCard) {
        // The parameter has the same name as the field, so this. is needed; without it the
        // parameter would be assigned to itself and IDCard would stay unchanged.
        this.IDCard = IDCard;
    }

    public void setPassPortId(String passPortId) {
        PassPortId = passPortId;
    }

    public void setPassPortCountry(String passPortCountry) {
        PassPortCountry = passPortCountry;
    }

    public void setPassPortInvalidDate(String passPortInvalidDate) {
        PassPortInvalidDate = passPortInvalidDate;
    }

    public void setTaiwanPassId(String taiwanPassId) {
        TaiwanPassId = taiwanPassId;
    }

    public void setTaiwanPassInvalidDate(String taiwanPassInvalidDate) {
        TaiwanPassInvalidDate = taiwanPassInvalidDate;
    }

    public void setHongKongMacaoPassId(String hongKongMacaoPassId) {
        HongKongMacaoPassId = hongKongMacaoPassId;
    }

    public void setHongKongMacaoPassInvalidDate(String hongKongMacaoPassInvalidDate) {
        HongKongMacaoPassInvalidDate = hongKongMacaoPassInvalidDate;
    }

    public void setHongKongMacaoHomecomeId(String hongKongMacaoHomecomeId) {
        HongKongMacaoHomecomeId = hongKongMacaoHomecomeId;
    }

    public void setHongKongMacaoHomecomeInvalidDate(String hongKongMacaoHomecomeInvalidDate) {
        HongKongMacaoHomecomeInvalidDate = hongKongMacaoHomecomeInvalidDate;
    }

    public void setTaiwanCompatriotsId(String taiwanCompatriotsId) {
        TaiwanCompatriotsId = taiwanCompatriotsId;
    }

    public void setTaiwanCompatriotsInvalidDate(String taiwanCompatriotsInvalidDate) {
        TaiwanCompatriotsInvalidDate = taiwanCompatriotsInvalidDate;
    }

    public void setPermanentResidenceForeignersId(String permanentResidenceForeignersId) {
        PermanentResidenceForeignersId = permanentResidenceForeignersId;
    }

    public void setMealPreferencecodeRemark(String mealPreferencecodeRemark) {
        MealPreferencecodeRemark = mealPreferencecodeRemark;
    }

    public void setMealPreferenceCode(String mealPreferenceCode) {
        MealPreferenceCode = mealPreferenceCode;
    }

    public void setSeatPreferenceCodeRemark(String seatPreferenceCodeRemark) {
        SeatPreferenceCodeRemark = seatPreferenceCodeRemark;
    }

    public void setSeatPreferenceCode(String seatPreferenceCode) {
        SeatPreferenceCode = seatPreferenceCode;
    }

    public void setShowName(String showName) {
        ShowName = showName;
    }

    public void setShowIDKind(String showIDKind) {
        ShowIDKind = showIDKind;
    }

    public void setShowIDNumber(String showIDNumber) {
        ShowIDNumber = showIDNumber;
    }

    public void setSeqId(int seqId) {
        SeqId = seqId;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setCreater(String creater) {
        Creater = creater;
    }

    public void setUpdater(String updater) {
        Updater = updater;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public void setUpdated(String updated) {
        Updated = updated;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    /**
     * Changing TravelPolicyId does not touch the TravelPolicy list, so a reader using the list
     * still sees its earlier values.
     */
    public void setTravelPolicyId(int travelPolicyId) {
        TravelPolicyId = travelPolicyId;
    }

    public void setPermanentResidenceForeignersInvalidDate(String permanentResidenceForeignersInvalidDate) {
        PermanentResidenceForeignersInvalidDate = permanentResidenceForeignersInvalidDate;
    }

    public void setPriceRuleId(int priceRuleId) {
        PriceRuleId = priceRuleId;
    }

    public void setAllowLogin(int allowLogin) {
        AllowLogin = allowLogin;
    }

    public void setPassPortRemark(String passPortRemark) {
        PassPortRemark = passPortRemark;
    }

    public void setEmailLanguage(String emailLanguage) {
        EmailLanguage = emailLanguage;
    }

    public void setApprovalRulesDomestic(String approvalRulesDomestic) {
        ApprovalRulesDomestic = approvalRulesDomestic;
    }

    public void setTravelPolicyDomestic(String travelPolicyDomestic) {
        TravelPolicyDomestic = travelPolicyDomestic;
    }

    public void setFlightSortBy(String flightSortBy) {
        FlightSortBy = flightSortBy;
    }

    public void setApprovalRulesInternational(String approvalRulesInternational) {
        ApprovalRulesInternational = approvalRulesInternational;
    }

    public void setTravelPolicyInternational(String travelPolicyInternational) {
        TravelPolicyInternational = travelPolicyInternational;
    }

    public void setTrainPriceRuleId(int trainPriceRuleId) {
        TrainPriceRuleId = trainPriceRuleId;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears it.
     */
    public void setPriceRule(List<Integer> priceRule) {
        PriceRule = priceRule;
    }

    /**
     * Like setPriceRule, it stores the reference as given, and it leaves TravelPolicyId and the
     * String policy fields untouched.
     */
    public void setTravelPolicy(List<Integer> travelPolicy) {
        TravelPolicy = travelPolicy;
    }
}
