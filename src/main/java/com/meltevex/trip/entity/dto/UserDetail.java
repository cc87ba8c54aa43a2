/*
 * Stores a user's profile and account fields together with a nested menu of Link groups. Each Link
 * holds an icon, a title and a list of LinkItem entries, and each LinkItem holds contact text and
 * a subtitle. No field carries @SerializedName, so every capitalised field is filled from a JSON
 * key spelled exactly like it, for example "EmergencyMobile" or "Links". The setters assign the
 * fields directly because their parameters differ in case, and the getters hand back the stored
 * references unchanged.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class UserDetail extends BaseEntity {
    private String AgreementId;
    private String AgreementType;
    private String AppUserId;
    private String Avatar;
    private String CompanyName;
    /**
     * Credit and MeltevexPay are strings, so they need parsing before any numeric comparison.
     */
    private String Credit;
    private String MeltevexPay;
    private String EmergencyContact;
    private String EmergencyMobile;
    private String Gender;
    private String GuestContact;
    private String GuestId;
    private String GuestName;
    /**
     * A primitive int, so when "IsTC" is missing it reads as 0, which looks the same as an
     * explicit 0.
     */
    private int IsTC;
    private String ServiceCompanyName;
    private String ShortCompany;
    /**
     * The token is stored here as received and is not checked or transformed.
     */
    private String Token;
    private String UserName;
    /**
     * Has no initialiser, so it stays null unless the JSON contains "Links" or setLinks is called.
     * Render it only after a null check.
     */
    private List<Link> Links;

    /**
     * One titled group in the Links menu, holding its own list of entries.
     */
    public static class Link extends BaseEntity{
        private String Icon;
        private String Title;
        /**
         * Like Links, it stays null when "Items" is absent, so nested iteration needs a null check
         * at both levels.
         */
        private List<LinkItem> Items;

        public String getIcon() {
            return Icon;
        }

        public String getTitle() {
            return Title;
        }

        public List<LinkItem> getItems() {
            return Items;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setItems(List<LinkItem> items) {
            Items = items;
        }
    }

    /**
     * One entry inside a Link group, made of only two strings: contact text and a subtitle.
     */
    public static class LinkItem extends  BaseEntity{
        private String Contacts;
        private String SubTitle;

        public String getContacts() {
            return Contacts;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setContacts(String contacts) {
            Contacts = contacts;
        }

        public void setSubTitle(String subTitle) {
            SubTitle = subTitle;
        }
    }

    public String getAgreementId() {
        return AgreementId;
    }

    public String getAgreementType() {
        return AgreementType;
    }

    public String getAppUserId() {
        return AppUserId;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getCredit() {
        return Credit;
    }

    public String getMeltevexPay() {
        return MeltevexPay;
    }

    public String getEmergencyContact() {
        return EmergencyContact;
    }

    public String getEmergencyMobile() {
        return EmergencyMobile;
    }

    public String getGender() {
        return Gender;
    }

    public String getGuestContact() {
        return GuestContact;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getGuestName() {
        return GuestName;
    }

    public int getIsTC() {
        return IsTC;
    }

    /**
     * Returns the field itself, so a caller that changes the list also changes this UserDetail.
     */
    public List<Link> getLinks() {
        return Links;
    }

    public String getServiceCompanyName() {
        return ServiceCompanyName;
    }

    public String getShortCompany() {
        return ShortCompany;
    }

    public String getToken() {
        return Token;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAgreementId(String agreementId) {
        AgreementId = agreementId;
    }

    public void setAgreementType(String agreementType) {
        AgreementType = agreementType;
    }

    public void setAppUserId(String appUserId) {
        AppUserId = appUserId;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public void setMeltevexPay(String meltevexPay) {
        MeltevexPay = meltevexPay;
    }

    public void setEmergencyContact(String emergencyContact) {
        EmergencyContact = emergencyContact;
    }

    public void setEmergencyMobile(String emergencyMobile) {
        EmergencyMobile = emergencyMobile;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setGuestContact(String guestContact) {
        GuestContact = guestContact;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setGuestName(String guestName) {
        GuestName = guestName;
    }

    public void setIsTC(int isTC) {
        IsTC = isTC;
    }

    public void setLinks(List<Link> links) {
        Links = links;
    }

    public void setServiceCompanyName(String serviceCompanyName) {
        ServiceCompanyName = serviceCompanyName;
    }

    public void setShortCompany(String shortCompany) {
        ShortCompany = shortCompany;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
