package com.meltevex.trip.entity.events;

//Token 过期
public class EventTokenExpired {
}
