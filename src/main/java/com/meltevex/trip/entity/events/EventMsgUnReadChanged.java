package com.meltevex.trip.entity.events;

//消息未读数发生变化
public class EventMsgUnReadChanged {
}
