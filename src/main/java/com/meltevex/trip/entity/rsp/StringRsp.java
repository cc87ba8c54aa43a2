/*
 * A DL_Rsp whose data payload is a plain String.
 */
package com.meltevex.trip.entity.rsp;

public class StringRsp extends DL_Rsp<String> 
{
}
