/*
 * Holds a message body together with an email address and a mobile number, as public String fields
 * with plain accessors and no format checks.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class TplMessage extends BaseEntity {

    public String Content;
    public String Email;
    public String Mobile;

    public String getContent() {
        return Content;
    }

    public String getEmail() {
        return Email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
