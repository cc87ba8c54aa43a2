/*
 * Passenger name and ticket number. It is the list element type of both AppShoppingDChangeReqInfo
 * and AppShoppingDReturnReqInfo.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

//用于退票和改签参数传递
public class AppReturnChangePassengerInfo extends BaseEntity {
    private String Name;
    private String TicketNo;

    public String getName() {
        return Name;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

}
