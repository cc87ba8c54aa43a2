package com.meltevex.trip.entity.rsp;

import com.meltevex.trip.entity.dto.PageData;

/**
 * DL_分页列表返回
 */
public class PageDataRsp<T> extends DL_Rsp<PageData<T>> {
	
}
