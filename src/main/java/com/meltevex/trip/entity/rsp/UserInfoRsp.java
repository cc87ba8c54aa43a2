package com.meltevex.trip.entity.rsp;

import com.meltevex.trip.entity.dto.UserInfo;

/**
 * DL_用户信息返回
 */
public class UserInfoRsp extends DL_Rsp<UserInfo> {
	
}
