package com.meltevex.trip.entity.rsp;

import java.util.List;

/**
 * DL_列表返回
 */
public class ListRsp<T> extends DL_Rsp<List<T>> {
	
}
