/*
 * Plain mutable holder for one alias lookup outcome. It has a string and two ints that are set and
 * read back as given, with null and 0 as the unset defaults.
 */
package com.meltevex.trip.entity.events;

public class EventAliasResult {
    private String alias;   //别名
    private int code;       //结果
    private int seq;        //查询流水号

    public String getAlias() {
        return alias;
    }

    public int getCode() {
        return code;
    }

    public int getSeq() {
        return seq;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
