package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

/**
 * agentcompany/companylist 请求体，不带筛选和分页条件
 */
public class ReqCompanyList extends BaseEntity {
}
