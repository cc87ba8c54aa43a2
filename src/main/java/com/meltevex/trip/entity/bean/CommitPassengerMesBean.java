/*
 * Holds the data submitted for one passenger. This covers PassengerNameCH and PassengerNameEN,
 * sex, birth date, email, mobile, a remark, company and business ids, a login flag, a sequence id,
 * a trace id, and several identity documents. Each document other than the ID card is a number
 * plus an expiry date, both Strings, with no parsing or validation. The number and date are set
 * separately, so one can be present without the other. The class extends BaseEntity and adds only
 * accessors.
 */
package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.BaseEntity;

public class CommitPassengerMesBean extends BaseEntity {
    /**
     * AllowLogin, SeqId and Sex are ints that default to 0 when never set. Their setters accept
     * any int, so the meaning and range of each code are left to the callers.
     */
    private int AllowLogin;
    private String BusinessGuid;
    private String CompanyId;
    /**
     * DateOfBirth and every *InvalidDate field are plain strings, so their format is whatever the
     * caller supplies.
     */
    private String DateOfBirth;
    private String GuestId;
    private String HongKongMacaoHomecomeId;
    private String HongKongMacaoHomecomeInvalidDate;
    private String HongKongMacaoPassId;
    private String HongKongMacaoPassInvalidDate;
    /**
     * IDCard has no matching expiry field, unlike the other documents.
     */
    private String IDCard;
    private String PassPortCountry;
    private String PassPortId;
    private String PassPortInvalidDate;
    private String PassPortIssuer;
    private String PassengerNameCH;
    private String PassengerNameEN;
    private String PermanentResidenceForeignersId;
    private String PermanentResidenceForeignersInvalidDate;
    private String PersonEmail;
    private String PersonMobile;
    private String PersonRemark;
    private int SeqId;
    private int Sex;
    private String TaiwanCompatriotsId;
    private String TaiwanCompatriotsInvalidDate;
    private String TaiwanPassId;
    private String TaiwanPassInvalidDate;
    /**
     * traceid is the only field in lower case, so its accessors are getTraceid and setTraceid.
     */
    private String traceid;

    public int getAllowLogin() {
        return AllowLogin;
    }

    public String getBusinessGuid() {
        return BusinessGuid;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getHongKongMacaoHomecomeId() {
        return HongKongMacaoHomecomeId;
    }

    public String getHongKongMacaoHomecomeInvalidDate() {
        return HongKongMacaoHomecomeInvalidDate;
    }

    public String getHongKongMacaoPassId() {
        return HongKongMacaoPassId;
    }

    public String getHongKongMacaoPassInvalidDate() {
        return HongKongMacaoPassInvalidDate;
    }

    /**
     * JavaBeans property naming leaves a name unchanged when its first two letters are upper case,
     * so this getter maps to the property IDCard, matching the field name.
     */
    public String getIDCard() {
        return IDCard;
    }

    public String getPassPortCountry() {
        return PassPortCountry;
    }

    public String getPassPortId() {
        return PassPortId;
    }

    public String getPassPortInvalidDate() {
        return PassPortInvalidDate;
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

    public String getPermanentResidenceForeignersId() {
        return PermanentResidenceForeignersId;
    }

    public String getPermanentResidenceForeignersInvalidDate() {
        return PermanentResidenceForeignersInvalidDate;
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

    public int getSeqId() {
        return SeqId;
    }

    public int getSex() {
        return Sex;
    }

    public String getTaiwanCompatriotsId() {
        return TaiwanCompatriotsId;
    }

    public String getTaiwanCompatriotsInvalidDate() {
        return TaiwanCompatriotsInvalidDate;
    }

    public String getTaiwanPassId() {
        return TaiwanPassId;
    }

    public String getTaiwanPassInvalidDate() {
        return TaiwanPassInvalidDate;
    }

    public String getTraceid() {
        return traceid;
    }

    public void setAllowLogin(int allowLogin) {
        AllowLogin = allowLogin;
    }

    public void setBusinessGuid(String businessGuid) {
        BusinessGuid = businessGuid;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    /**
     * Stores the string as given; comparing birth dates or computing an age requires parsing it
     * first.
     */
    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setHongKongMacaoHomecomeId(String hongKongMacaoHomecomeId) {
        HongKongMacaoHomecomeId = hongKongMacaoHomecomeId;
    }

    public void setHongKongMacaoHomecomeInvalidDate(String hongKongMacaoHomecomeInvalidDate) {
        HongKongMacaoHomecomeInvalidDate = hongKongMacaoHomecomeInvalidDate;
    }

    public void setHongKongMacaoPassId(String hongKongMacaoPassId) {
        HongKongMacaoPassId = hongKongMacaoPassId;
    }

    public void setHongKongMacaoPassInvalidDate(String hongKongMacaoPassInvalidDate) {
        HongKongMacaoPassInvalidDate = hongKongMacaoPassInvalidDate;
    }

    /**
     * The parameter has the same name as the field, so this. is required. A bare IDCard = IDCard
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setPassPortCountry(String passPortCountry) {
        PassPortCountry = passPortCountry;
    }

    public void setPassPortId(String passPortId) {
        PassPortId = passPortId;
    }

    public void setPassPortInvalidDate(String passPortInvalidDate) {
        PassPortInvalidDate = passPortInvalidDate;
    }

    public void setPassPortIssuer(String passPortIssuer) {
        PassPortIssuer = passPortIssuer;
    }

    /**
     * PassengerNameCH and PassengerNameEN are set independently; nothing fills one from the other.
     */
    public void setPassengerNameCH(String passengerNameCH) {
        PassengerNameCH = passengerNameCH;
    }

    public void setPassengerNameEN(String passengerNameEN) {
        PassengerNameEN = passengerNameEN;
    }

    public void setPermanentResidenceForeignersId(String permanentResidenceForeignersId) {
        PermanentResidenceForeignersId = permanentResidenceForeignersId;
    }

    public void setPermanentResidenceForeignersInvalidDate(String permanentResidenceForeignersInvalidDate) {
        PermanentResidenceForeignersInvalidDate = permanentResidenceForeignersInvalidDate;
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

    public void setSeqId(int seqId) {
        SeqId = seqId;
    }

    /**
     * Stores the int code directly. Unlike AppShoppingDPassengerInfo, which has a SexName string,
     * this class keeps no name for the code.
     */
    public void setSex(int sex) {
        Sex = sex;
    }

    public void setTaiwanCompatriotsId(String taiwanCompatriotsId) {
        TaiwanCompatriotsId = taiwanCompatriotsId;
    }

    public void setTaiwanCompatriotsInvalidDate(String taiwanCompatriotsInvalidDate) {
        TaiwanCompatriotsInvalidDate = taiwanCompatriotsInvalidDate;
    }

    public void setTaiwanPassId(String taiwanPassId) {
        TaiwanPassId = taiwanPassId;
    }

    public void setTaiwanPassInvalidDate(String taiwanPassInvalidDate) {
        TaiwanPassInvalidDate = taiwanPassInvalidDate;
    }

    /**
     * The parameter shadows the field here as in setIDCard, so without this. the traceid field
     * would never be written.
     */
    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }
}
