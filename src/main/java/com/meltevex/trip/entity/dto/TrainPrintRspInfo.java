/*
 * Holds a response with a success flag, a code and message, and order, transaction and
 * change-serial identifiers. The fields are public as well as having accessors, so code can set
 * them directly without calling a setter.
 */
package com.meltevex.trip.entity.dto;

public class TrainPrintRspInfo {

    public String msg;
    public String changeserial;
    /**
     * success is false until it is set. code and msg are stored independently of it, so the three
     * can disagree.
     */
    public boolean success;
    public String code;
    public String orderid;
    public String transactionid;

    public String getChangeserial() {
        return changeserial;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setChangeserial(String changeserial) {
        this.changeserial = changeserial;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }
}
